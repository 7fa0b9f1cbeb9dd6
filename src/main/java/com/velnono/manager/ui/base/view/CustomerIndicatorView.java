/*
 * Horizontal row of checkable dots, one per list element, with only the dot at the selected
 * position checked. Constructors chain into the three-argument constructor, which inflates the
 * layout and creates the adapter once; the repeated initView calls do nothing. setList copies the
 * items into the adapter and redraws. setPosition moves the check and falls back to 0 for
 * positions past the end.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CustomerIndicatorView extends LinearLayout {


    public CustomerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomerIndicatorView(Context context) {
        this(context, null);
        initView();
    }

    /**
     * Kept apart from the adapter's data so setPosition can check positions against it; setList
     * stores the caller's list itself here.
     */
    List<?> list = new ArrayList<>();

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
        if (adapter != null) {
            // Clearing and re-adding copies the elements into the adapter's own list, so the
            // adapter never holds the caller's list object.
            adapter.getData().clear();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
    }

    public CustomerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    private View mView;
    RecyclerView rv;
    IndicatorAdapter adapter;

    public class IndicatorAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public IndicatorAdapter(@Nullable List<Object> data) {
            super(R.layout.item_cus_indicator, data);
        }

        /**
         * Starts at 0, so the first dot is checked before any setPosition call.
         */
        int sel_position;

        public int getSel_position() {
            return sel_position;
        }

        public void setSel_position(int sel_position) {
            // Redraws only on an actual change, so repeated calls with the same position cost
            // nothing.
            if (sel_position != this.sel_position) {
                this.sel_position = sel_position;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Null items skip binding, so a recycled row keeps its previous checked state.
            if (item != null) {
                helper.setChecked(R.id.ck_view,sel_position == helper.getLayoutPosition());
            }
        }

    }

    public void setPosition(int position) {
        if (adapter != null) {
            // With 4 items, position 4 or higher selects 0; with an empty list, any non-negative
            // position selects 0.
            adapter.setSel_position(position >= list.size() ? 0 : position);
        }
    }

    public void initView() {
        if (mView == null) {
            mView = View.inflate(getContext(), R.layout.customer_indicator, this);
            rv = mView.findViewById(R.id.rv);
            adapter = new IndicatorAdapter(new ArrayList<>());
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
    }
}
