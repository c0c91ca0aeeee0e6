/*
 * Stand-in for the RecyclerView that the closed Pangle ad SDK carries under obfuscated member names
 * (used by the template list component in proguard.recycler). It hands everything on to androidx's
 * RecyclerView; each obfuscated name is mapped to the androidx member that its callers use it as.
 */
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(kk layoutManager) {
        super.setLayoutManager((LayoutManager) layoutManager);
    }

    // addItemDecoration
    public void dq(ia decoration) {
        addItemDecoration(decoration);
    }

    // addOnScrollListener
    public void dq(final q listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                listener.dq((RecyclerView) recyclerView, newState);
            }

            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                listener.dq((RecyclerView) recyclerView, dx, dy);
            }
        });
    }

    // findViewHolderForAdapterPosition
    public k p(int position) {
        return (k) findViewHolderForAdapterPosition(position);
    }

    // getChildAdapterPosition
    public int iw(View child) {
        return getChildAdapterPosition(child);
    }

    /** LayoutManager: marks the layout managers this view takes. */
    public interface kk {
    }

    /** ViewHolder. */
    public abstract static class k extends ViewHolder {
        public k(View itemView) {
            super(itemView);
        }
    }

    /** State. */
    public static class r {
        public final State state;

        public r(State state) {
            this.state = state;
        }
    }

    /** OnScrollListener: dq(view, state) is onScrollStateChanged, dq(view, dx, dy) onScrolled. */
    public abstract static class q {
        public void dq(RecyclerView recyclerView, int newState) {
        }

        public void dq(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** ItemDecoration: dq(outRect, view, parent, state) is getItemOffsets. */
    public abstract static class ia extends ItemDecoration {
        public void dq(Rect outRect, View view, RecyclerView parent, r state) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            dq(outRect, view, (RecyclerView) parent, new r(state));
        }
    }

    /**
     * Adapter: dq(parent, type) creates a holder, dq(holder, position) binds one, dq() is the item
     * count and dq(position) the view type; dq(start, end) tells of the items inserted from start
     * up to end, dq(position, payload) of a changed item.
     */
    public abstract static class dq<VH extends k> extends Adapter<VH> {

        public abstract VH dq(ViewGroup parent, int viewType);

        public abstract void dq(VH holder, int position);

        public void dq(VH holder, int position, List<Object> payloads) {
            dq(holder, position);
        }

        public abstract int dq();

        public int dq(int position) {
            return 0;
        }

        public final void dq(int start, int end) {
            notifyItemRangeInserted(start, end - start);
        }

        public final void dq(int position, Object payload) {
            notifyItemChanged(position, payload);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return dq(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            dq(holder, position);
        }

        @Override
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            dq(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return dq();
        }

        @Override
        public int getItemViewType(int position) {
            return dq(position);
        }
    }
}
