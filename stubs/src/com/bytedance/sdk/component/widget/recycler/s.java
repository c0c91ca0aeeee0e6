/*
 * Stand-in for the LinearLayoutManager of the closed Pangle ad SDK's obfuscated RecyclerView (see
 * RecyclerView here): it is androidx's LinearLayoutManager under the names its callers use.
 */
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class s extends LinearLayoutManager implements RecyclerView.kk {

    public s(Context context) {
        super(context);
    }

    // findFirstVisibleItemPosition
    public int o() {
        return findFirstVisibleItemPosition();
    }

    // findLastVisibleItemPosition
    public int ig() {
        return findLastVisibleItemPosition();
    }

    // findViewByPosition
    public View d(int position) {
        return findViewByPosition(position);
    }

    // getItemCount
    public int op() {
        return getItemCount();
    }
}
