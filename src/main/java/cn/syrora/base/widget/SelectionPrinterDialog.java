/*
 * Shows a bottom dialog that gathers a set of printer choices and reports them together when OK is
 * pressed. onViewCreated wires the cancel and OK buttons, inflates the settings layout into the
 * view stub, caps its height and then calls bindView. bindView fills seven single-choice option
 * boxes from tag, two edit fields from printer_num and printer_name, and a list whose tapped row
 * sets p and selectedItem. The setters return the dialog for chaining and must run before the view
 * is created, since bindView reads their values only once. On OK the fields are parsed, the dialog
 * closes, and OnItemSeletorClickListener receives tag, row text, p, count, name and remark.
 */
package cn.syrora.base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.syrora.base.R;
import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.SimpleAdapter;
import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.ScreenUtils;
import cn.syrora.base.utils.YzLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionPrinterDialog extends BottomDialog implements View.OnClickListener{
	private SimpleAdapter<CharSequence> adapter;
	private SimpleAdapter.OnItemClickListener<String> onItemClickListener;
	/**
	 * Text of the tapped row; it stays empty if no row is tapped, so the listener then gets an
	 * empty item_type.
	 */
	private CharSequence selectedItem = "";
	/**
	 * Label of the checked option box, one of the seven values the boxes set; the listener
	 * receives it as item_tag.
	 */
	private String tag="32";
	/**
	 * Position of the checked list row; -2 matches no position, so until a row is tapped or setP
	 * is called, no row is checked and -2 is reported.
	 */
	private int p=-2;//默认不选中第一个
	private int printer_num=1;
	private String printer_name="传菜";
	private String printer_beizhu="";
	public static SelectionPrinterDialog newInstance(ArrayList<CharSequence> items){
		SelectionPrinterDialog dialog = new SelectionPrinterDialog();
		Bundle args = new Bundle();
		args.putCharSequenceArrayList("selectionList", items);
		dialog.setArguments(args);
		return dialog;
	}	
	public static SelectionPrinterDialog newInstance(String title, ArrayList<CharSequence> items){
        SelectionPrinterDialog dialog = new SelectionPrinterDialog();
        Bundle args = new Bundle();
        args.putCharSequenceArrayList("selectionList", items);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

	/**
	 * Found in bindView and read back in onClick when OK is pressed.
	 */
	ClearEditText ed_print_num,ed_print_name;


	CheckedTextView cb_32,cb_33,cb_38,cb_40,cb_42,cb_48,cb_64;
	protected void bindView(View v) {
		RecyclerView rv = v.findViewById(R.id.refresh);
		ed_print_num= v.findViewById(R.id.ed_print_num);
		ed_print_name= v.findViewById(R.id.ed_print_name);
		cb_32 = v.findViewById(R.id.cb_32);
		cb_33 = v.findViewById(R.id.cb_33);
		cb_38 = v.findViewById(R.id.cb_38);
		cb_40 = v.findViewById(R.id.cb_40);
		cb_42 = v.findViewById(R.id.cb_42);
		cb_48 = v.findViewById(R.id.cb_48);
		cb_64 = v.findViewById(R.id.cb_64);
		cb_32.setOnClickListener(this);
		cb_33.setOnClickListener(this);
		cb_38.setOnClickListener(this);
		cb_40.setOnClickListener(this);
		cb_42.setOnClickListener(this);
		cb_48.setOnClickListener(this);
		cb_64.setOnClickListener(this);
		// Checks the box whose label equals tag and clears the other six; a tag outside the seven
		// values matches no branch, so every box keeps its layout state while tag is still
		// reported unchanged.
		if("32".equals(tag)){
			cb_32.setChecked(true);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="32";
		}else if("33".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(true);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="33";
		}else if("38".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(true);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="38";
		}else if("40".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(true);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="40";
		}else if("42".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(true);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="42";
		}else if("48".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(true);
			cb_64.setChecked(false);
			tag="48";
		}else if("64".equals(tag)){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(true);
			tag="64";
		}
		rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		rv.addItemDecoration(new HorizontalItemDecoration(getContext()));
		CharSequence[] items = null;
		List<CharSequence> data = null;
		// An array under "selection" takes precedence over the list under "selectionList", which
		// is the key both factories use; without arguments the adapter gets null data.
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
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
		}
		// A failure while filling the two fields is logged, and binding continues with the list.
		try{
			ed_print_num.setText(String.valueOf(printer_num));
			ed_print_name.setText(printer_name);
		}catch (Exception e){
			YzLog.e("打印机管理异常"+e.toString());
		}

		adapter = new SimpleAdapter<CharSequence>(R.layout.item_printer_bottom,  data){
			@Override
			public void onBindViewHolder(BaseRecViewHolder holder, CharSequence data, int position) {
				YzLog.e(position+"------打印机管理data------------"+ GsonUtils.toJson(data)+"---------p="+p+"      tag"+tag);
				CheckedTextView checkedTextView = (CheckedTextView) holder.getConvertView();
				checkedTextView.setText(data);
				// A null row keeps whatever checked state its reused view had.
				if (data != null ) {
					checkedTextView.setChecked(p == position);
				}
				// The listener is replaced on every bind, so it always captures the row's current
				// position and text. Tapping row 2, for example, sets p to 2, and
				// notifyDataSetChanged rebinds every row so only row 2 stays checked and the
				// previously checked row is cleared.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						YzLog.e(position+"------打印机管理data-aa-----------"+GsonUtils.toJson(data)+"---------p="+p+"      tag"+tag);
						p = position;
						SelectionPrinterDialog.this.setSelectedItem(data);
						notifyDataSetChanged();
					}
				});
			}
		};
		rv.setAdapter(adapter);
		// Stops the list from dispatching nested scroll events to an enclosing scrolling parent.
		rv.setNestedScrollingEnabled(false);
	}

	public void addSelection(CharSequence item) {
		if(adapter != null)
			adapter.add(item);
	}
	
	public SelectionPrinterDialog setSelectedItem(CharSequence selectedItem) {
		this.selectedItem = selectedItem;
		return this;
	}

	/**
	 * Preselects the row at this position when bound. It does not set selectedItem, so without
	 * setSelectedItem the listener still gets an empty item_type.
	 */
	public SelectionPrinterDialog setP(int p) {
		this.p = p;
		return this;
	}

	/**
	 * Read only in bindView, so a later call changes the reported tag without updating the boxes.
	 */
	public SelectionPrinterDialog setTag(String tag) {
		this.tag = tag;
		return this;
	}

	/**
	 * Not shown anywhere in the dialog; it is only passed through to the listener on OK.
	 */
	public SelectionPrinterDialog setPrinter_beizhu(String printer_beizhu) {
		this.printer_beizhu = printer_beizhu;
		return this;
	}

	public SelectionPrinterDialog setPrinter_name(String printer_name) {
		this.printer_name = printer_name;
		return this;
	}

	/**
	 * Shown in the count field when bound; on OK a non-empty field replaces it.
	 */
	public SelectionPrinterDialog setPrinter_num(int printer_num) {
		this.printer_num = printer_num;
		return this;
	}

	public SelectionPrinterDialog setOnItemClickListener(SimpleAdapter.OnItemClickListener<String> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}

	protected TextView bottom_action_ok;
	protected TextView bottomBtn;
	ViewStub viewStub;
	/**
	 * Assigned in onViewCreated before bindView runs, since bindView writes the title into it.
	 */
	protected TextView titleText;
	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		bottomBtn = view.findViewById(R.id.bottom_action);
		bottomBtn.setOnClickListener(this);
		bottom_action_ok = view.findViewById(R.id.bottom_action_ok);
		bottom_action_ok.setOnClickListener(this);
		bottom_action_ok.setVisibility(View.VISIBLE);
		viewStub =  view.findViewById(R.id.view_stub);
		titleText = view.findViewById(R.id.tv_bottom_title);
		final int resourceId = R.layout.layout_peinter_setting;
		if(resourceId != 0){
			viewStub.setLayoutResource(resourceId);	
			View holderView = viewStub.inflate();

			// cap the inflated settings area at 180dp
			holderView.post(() -> {
				// Deferred with post so the height is read after layout rather than before the
				// view has been measured. 180 is converted to pixels for the current screen, and a
				// taller area is pinned to that height.
				int maxHeight = (int) ScreenUtils.dpi2Px(180);
				if (holderView.getHeight() > maxHeight) {
					holderView.getLayoutParams().height = maxHeight;
					holderView.requestLayout();
				}
			});

			bindView(holderView);
		}			
	}

	@Override
	public int setWidth() {
		// Dialog width is 80% of the screen width, truncated; a 1080 px wide screen gives 864 px.
		return (int) (ScreenUtils.getScreenWidth() * 0.8);
	}

	@Override
	public int setContentView() {
		return R.layout.dialog_bottom_cancel;
	}
	@Override
	public void onClick(View v) {
		// Cancel only closes the dialog; OK with no selector listener also just closes it.
		if(v.getId()==R.id.bottom_action){
			dismiss();
		}else if(v.getId()==R.id.bottom_action_ok){
			if(onItemSeletorClickListener==null){
				dismiss();
			}else{
				try{
					// An empty field keeps the earlier value. A non-numeric count is logged and the
					// dialog stays open with the entered text so it can be corrected. For example,
					// "3" gives 3.
					if(!TextUtils.isEmpty(ed_print_num.getText())){
						printer_num=Integer.valueOf(ed_print_num.getText().toString());
					}
					if(!TextUtils.isEmpty(ed_print_name.getText())){
						printer_name=ed_print_name.getText().toString();
					}
				}catch (Exception e){
					YzLog.e("打印机管理要擦擦擦"+e.toString());
					return;
				}
				// Reached only when parsing succeeded; the dialog closes before the listener gets
				// the current values.
				dismiss();
				onItemSeletorClickListener.onItemSelter(tag,selectedItem.toString(),p,printer_num,printer_name,printer_beizhu);
			}
		}
		else if(v.getId()==R.id.ed_print_num){

		}else if(v.getId()==R.id.cb_32){
			// Each of the seven option branches checks only the tapped box, clears the rest and
			// records that box's label in tag. This keeps the group single-choice until OK reads
			// it.
			cb_32.setChecked(true);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="32";
		}else if(v.getId()==R.id.cb_33){
			cb_32.setChecked(false);
			cb_33.setChecked(true);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="33";
		}else if(v.getId()==R.id.cb_38){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(true);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="38";
		}else if(v.getId()==R.id.cb_40){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(true);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="40";
		}else if(v.getId()==R.id.cb_42){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(true);
			cb_48.setChecked(false);
			cb_64.setChecked(false);
			tag="42";
		}else if(v.getId()==R.id.cb_48){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(true);
			cb_64.setChecked(false);
			tag="48";
		}else if(v.getId()==R.id.cb_64){
			cb_32.setChecked(false);
			cb_33.setChecked(false);
			cb_38.setChecked(false);
			cb_40.setChecked(false);
			cb_42.setChecked(false);
			cb_48.setChecked(false);
			cb_64.setChecked(true);
			tag="64";
		}
	}

	public OnItemSeletorClickListener getOnItemSeletorClickListener() {
		return onItemSeletorClickListener;
	}

	public SelectionPrinterDialog setOnItemSeletorClickListener(OnItemSeletorClickListener onItemSeletorClickListener) {
		this.onItemSeletorClickListener = onItemSeletorClickListener;
		return this;
	}

	public OnItemSeletorClickListener onItemSeletorClickListener;
	/**
	 * Receives, in order, the checked option label, the tapped row text, its position, the parsed
	 * count, the name and the remark passed to setPrinter_beizhu.
	 */
	public interface OnItemSeletorClickListener{
		public void onItemSelter(String item_tag,String item_type,int p,int printer_num,String printer_name,String printer_beizhu);
	}
}
