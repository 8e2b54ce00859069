/*
 * Lets a channel adapter act on the Application it is handed.
 */
package com.belrolia.apiadapter;

import android.app.Application;

public interface IActivityAdapter {
    void onApplicationInit(Application application);
}
