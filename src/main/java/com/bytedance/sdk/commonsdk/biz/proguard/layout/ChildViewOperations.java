/*
 * Declares index-based operations to remove, detach, attach and update the child views of a
 * container.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layout;

import android.view.View;

public interface ChildViewOperations {
    void removeChildAt(int index);

    void removeChild(View view, int index);

    void detachChildAt(int index);

    void attachChild(View view, int index);

    void updateChild(View view, int index);
}
