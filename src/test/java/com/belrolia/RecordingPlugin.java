package com.belrolia;

import com.belrolia.plugin.IPlugin;

import java.util.ArrayList;
import java.util.List;

/** A plugin that keeps what it is told: node first, then the arguments. */
public class RecordingPlugin implements IPlugin {
    static final List<List<Object>> calls = new ArrayList<List<Object>>();

    @Override
    public void callPlugin(int node, Object... args) {
        List<Object> call = new ArrayList<Object>();
        call.add(node);
        call.addAll(List.of(args));
        calls.add(call);
    }

    static List<Object> last() {
        return calls.get(calls.size() - 1);
    }
}
