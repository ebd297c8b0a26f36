/*
 * Shows a bottom dialog listing text choices in a vertical list and checks the row equal to the
 * preset selected item. On a row tap it closes itself and passes that row's text as a String to an
 * outside listener. The factory methods put the list and an optional title into the arguments
 * bundle, and bindView reads them back and creates the adapter when the view is built.
 * addSelection only works after that point, and setSelectedItem must be called before the rows are
 * bound to affect which one is checked.
 */
package cn.syrora.base.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import cn.syrora.base.R;
import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionBottomDialog extends CancelBottomDialog{
	private SimpleAdapter<CharSequence> adapter;
	private SimpleAdapter.OnItemClickListener<String> onItemClickListener;
	private CharSequence selectedItem = "";
	public static SelectionBottomDialog newInstance(ArrayList<CharSequence> items){
		SelectionBottomDialog dialog = new SelectionBottomDialog();
		Bundle args = new Bundle();
		args.putCharSequenceArrayList("selectionList", items);
		dialog.setArguments(args);
		return dialog;
	}	
	public static SelectionBottomDialog newInstance(String title, ArrayList<CharSequence> items){
        SelectionBottomDialog dialog = new SelectionBottomDialog();
        Bundle args = new Bundle();
        args.putCharSequenceArrayList("selectionList", items);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

	@Override
	protected void initData() {		
	}

	@Override
	protected int setLayoutResource() {
		return R.layout.dialog_cancel_list;
	}

	@Override
	protected void bindView(View v) {
		RecyclerView rv = (RecyclerView)v;
		rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		rv.addItemDecoration(new HorizontalItemDecoration(getContext()));
		// An array under "selection" takes precedence over the list under "selectionList", which
		// is the key the factories use; with no arguments at all, data stays null.
		CharSequence[] items = null;
		List<CharSequence> data = null;
		if (getArguments() != null) {
			items = getArguments().getCharSequenceArray("selection");
		}		
		if (getArguments() != null) {
			if (items == null) {
				data = getArguments().getCharSequenceArrayList("selectionList");
			}else {
				data = Arrays.asList(items);
			}
		}
		String title = null;
		if (getArguments() != null) {
			title = getArguments().getString("title");
		}
		// The title row is made visible only for a non-empty title, so the one-argument factory
		// never shows it.
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
		}
		adapter = new SimpleAdapter<CharSequence>(R.layout.item_dialog_bottom, data){
			@Override
			public void onBindViewHolder(BaseRecViewHolder holder, CharSequence data, int position) {
				CheckedTextView checkedTextView = (CheckedTextView) holder.getConvertView();
				checkedTextView.setText(data);
				// If either value is null the row's checked state is not touched, so it keeps
				// whatever state the reused view last had.
				if (data != null && selectedItem != null) {
					checkedTextView.setChecked(selectedItem.equals(data));
				}
			}		
		};	
		rv.setAdapter(adapter);
		adapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener<CharSequence>() {

			@Override
			public void onItemClick(BaseRecViewHolder holder, CharSequence data, int position) {
				// Every tap closes the dialog, even when no listener is set; the listener then
				// gets the text converted to String.
				dismiss();
				if(onItemClickListener != null)
					onItemClickListener.onItemClick(holder, data.toString(), position);
			}
		});
	}
	
	public void addSelection(CharSequence item) {
		// Before bindView has created the adapter this does nothing, so the item is dropped.
		if(adapter != null)
			adapter.add(item);
	}
	
	public SelectionBottomDialog setSelectedItem(CharSequence selectedItem) {
		this.selectedItem = selectedItem;
		return this;
	}
	
	public SelectionBottomDialog setOnItemClickListener(SimpleAdapter.OnItemClickListener<String> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}
}
