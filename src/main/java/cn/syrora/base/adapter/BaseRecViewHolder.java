/*
 * Holds one row's root view for RecyclerView and looks up its children by id, caching each found
 * view in a SparseArray so repeated lookups skip findViewById. The typed getters all go through
 * the generic get, which casts to whatever type the caller asks for. The visibility setters return
 * the holder so calls can chain. It also keeps an adapter reference, an arbitrary associated
 * object, and sets of view ids.
 */
package cn.syrora.base.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import cn.syrora.base.widget.Button;
import cn.syrora.base.widget.TextView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    Object associatedObject;
    private View view;
    private SparseArray<View> viewHolder;
    private RecyclerView.Adapter adapter;

    /**
     * Linked sets keep ids in insertion order and drop duplicates.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> itemChildLongClickViewIds = new LinkedHashSet<>();
    private final HashSet<Integer> nestViews = new HashSet<>();

    /**
     * Returns the live set, not a copy, so callers add to it directly.
     */
    public Set<Integer> getNestViews() {
        return nestViews;
    }

    public BaseRecViewHolder(View view) {
        super(view);
        this.view = view;
        viewHolder = new SparseArray<>();
    }

    /**
     * The cast is unchecked: asking for the wrong type fails with ClassCastException where the
     * result is assigned. An id with no view caches null, which SparseArray.get cannot tell apart
     * from an absent entry, so that id is searched again on every call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View v = viewHolder.get(viewId);
        if (v == null) {
            v = view.findViewById(viewId);
            viewHolder.put(viewId, v);
        }
        return (T) v;
    }

    /**
     * true shows the view. false makes it GONE so it takes no layout space, unlike setVisible,
     * where false leaves an INVISIBLE gap.
     */
    public BaseRecViewHolder setGone(@IdRes int viewId, boolean visibility) {
        getView(viewId).setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseRecViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    protected BaseRecViewHolder setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public Object getAssociatedObject() {
        return associatedObject;
    }

    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }


    public View getConvertView() {
        return view;
    }

    public View getView(int id) {
        return get(id);
    }

    /**
     * Returns the cn.syrora.base.widget types, so the view under this id must be of those classes,
     * not plain android.widget ones.
     */
    public TextView getTextView(int id) {
        return get(id);
    }

    public Button getButton(int id) {
        return get(id);
    }

    public ImageView getImageView(int id) {
        return get(id);
    }

    public void setTextView(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public RecyclerView getRecyclerView(int id) {
        return get(id);
    }

    public RatingBar getRattingBar(int id) {
        return get(id);
    }

    public RelativeLayout getRelativeLayout(int id) {
        return get(id);
    }

    public CheckBox getCheckBox(int id) {
        return get(id);
    }

    public ImageButton getImageButton(int id) {
        return get(id);
    }

    public LinearLayout getLinearLayout(int id) {
        return get(id);
    }

    public GridView getGridView(int id) {
        return get(id);
    }
}
