/*
 * Stand-in for the drama SDK's player widget (com.bytedance.sdk.djx, a closed content service and
 * player that cannot be had here): the fragment to show and the current episode (1-based).
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {

    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
