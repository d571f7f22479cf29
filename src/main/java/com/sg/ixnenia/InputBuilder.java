/*
 * Builds a dialog in code, with no XML layout. It has a title bar, a name entry row, a phone entry
 * row and two buttons, and it cannot be cancelled. The setters are chained and only store text and
 * listeners. create() builds the views, and that step also assigns the edit and button fields;
 * only then does it attach the click handlers. Confirm passes the trimmed name and phone to
 * PositiveListener, and cancel calls NegativelListener; each then dismisses the dialog. Text set
 * after create() does not reach a dialog that is already built.
 */
package com.sg.ixnenia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputBuilder {
	private Context context;
	/**
	 * These defaults are used when the matching setter is never called.
	 */
	private String title= "标题";
	private String positiveButtonText= "确认";
	private String negativeButtonText= "取消";
	/**
	 * The edit fields and buttons are null until create() runs viewLayout. Each create() call
	 * replaces them, and the confirm handler reads the edit fields at click time, not when the
	 * dialog was built.
	 */
	private EditText editName;
	private EditText editPhone;
	private Button positiveButton;
	private Button negativeButton;
	
	private PositiveListener positiveButtonClickListener;
	private NegativelListener negativeButtonClickListener;
	public InputBuilder(Context context) {
		this.context = context;
	}

	
	/**
	 * The resource-id overloads resolve their text from the context right away, not when create()
	 * runs.
	 */
	public InputBuilder setTitle(int title) {
		this.title =(String) context.getText(title);
		return this;
	}
	
	
	public InputBuilder setTitle(String title) {
		this.title = title;
		return this;
	}
	
	
	/**
	 * The listener may be null; create() then attaches no handler, and clicking that button does
	 * nothing.
	 */
	public InputBuilder setPositiveButton(int positiveButtonText, PositiveListener listener) {
		this.positiveButtonText = (String) context.getText(positiveButtonText);
		this.positiveButtonClickListener = listener;
		return this;
	}
	
	
	public InputBuilder setPositiveButton(String positiveButtonText, PositiveListener listener) {
		this.positiveButtonText = positiveButtonText;
		this.positiveButtonClickListener = listener;
		return this;
	}
	
	
	public InputBuilder setNegativeButton(int negativeButtonText, NegativelListener listener) {
		this.negativeButtonText = (String) context.getText(negativeButtonText);
		this.negativeButtonClickListener = listener;
		
		return this;
	}
	
	
	public InputBuilder setNegativeButton(String negativeButtonText, NegativelListener listener) {
		this.negativeButtonText = negativeButtonText;
		this.negativeButtonClickListener = listener;
		return this;
	}

	public Dialog create() {

		final Dialog dialog = new Dialog(context);
		// The system title is removed because titleView draws its own coloured title bar.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside touches do not close the dialog, so the two buttons are the
		// only way out. If both listeners are null, the player cannot dismiss it at all.
		dialog.setCancelable(false);
		// Must run before the listener wiring below, because it creates positiveButton and
		// negativeButton. Wiring them first would dereference null.
		View layout= viewLayout("姓名：","电话：");
		dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		if (positiveButtonClickListener != null) {
			positiveButton.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							// Both values are trimmed, so "  Li  " becomes "Li", and a field
							// holding only spaces gives "".
							String name=editName.getText().toString().trim();
							String  phone=editPhone.getText().toString().trim();
							positiveButtonClickListener.positive(name, phone);
							// Dismissal comes after the callback, so the callback runs while the
							// dialog is still showing.
							dialog.dismiss();

						}
					});
		}

		
		if (negativeButtonClickListener != null) {
			negativeButton.setOnClickListener(new android.view.View.OnClickListener() {

						public void onClick(View v) {
							negativeButtonClickListener.negative();
							dialog.dismiss();
						}
					});
		}
		
		dialog.setContentView(layout);
		return dialog;
	}
	
	
	private LinearLayout viewLayout(String nameString,String phoneString) {
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The name and phone rows share this params object, so each gets the same 10-pixel top
		// margin.
		layoutParams.setMargins(0, 10, 0, 0);
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(layoutParams);
		layout.setBackgroundColor(Color.WHITE);
		layout.setOrientation(LinearLayout.VERTICAL);		
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		leftParams.setMargins(10, 0, 0, 0);
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rightParams.setMargins(0, 0, 10, 0);
	
		TextView titleView = titleView(title);
		layout.addView(titleView);
		
		LinearLayout nameLayout = FillLayout(layoutParams);
		TextView textName = LeftLable(nameString,leftParams);
		// The name field uses the general text keyboard; the phone field below uses
		// TYPE_CLASS_PHONE for a phone keypad.
		editName=rightEdit(InputType.TYPE_CLASS_TEXT, rightParams);
		nameLayout.addView(textName);
		nameLayout.addView(editName);
		
		LinearLayout phoneLayout = FillLayout(layoutParams);
		TextView textPhone = LeftLable(phoneString,leftParams);
		editPhone=rightEdit(InputType.TYPE_CLASS_PHONE, rightParams);
		phoneLayout.addView(textPhone);
		phoneLayout.addView(editPhone);
		
		layout.addView(nameLayout);
		layout.addView(phoneLayout);
		LinearLayout buttonLayout = buttonLayout(positiveButtonText, negativeButtonText);
		layout.addView(buttonLayout);
		// 底部说明文字已创建，但不加入布局
		bottomText("最终解释权归示例工作室所有");
		return layout;
	}
	
	
	/**
	 * The local is named editPhone, but this helper builds both the name field and the phone
	 * field.
	 */
	private EditText rightEdit(int inputType,LinearLayout.LayoutParams rightParams) {
		EditText editPhone= new EditText(context);
		editPhone.setLayoutParams(rightParams);
		// setEms(11) asks for a width of about eleven characters.
		editPhone.setEms(11);
		editPhone.setInputType(inputType);
		return editPhone;
	}
	
	
	private TextView titleView(CharSequence text) {
		TextView title = new TextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setText(text);
		title.setBackgroundColor(Color.rgb(48, 117, 180));
		title.setPadding(0, 20, 0, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		return title;
	}
	
	
	private TextView LeftLable(CharSequence str,LinearLayout.LayoutParams leftParams) {
		TextView text= new TextView(context);
		text.setLayoutParams(leftParams);
		text.setText(str);
		text.setTextColor(Color.BLACK);
		return text;
	}
	
	
	/**
	 * Builds a horizontal row with its children centred. The two entry rows and the button row all
	 * use it.
	 */
	private LinearLayout FillLayout(LinearLayout.LayoutParams layoutParams) {
		LinearLayout phoneLayout = new LinearLayout(context);
		phoneLayout.setLayoutParams(layoutParams);
		phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
		phoneLayout.setGravity(Gravity.CENTER);
		return phoneLayout;
    }

	private LinearLayout buttonLayout(CharSequence positive,CharSequence negative) {
		// The button row has a fixed height of 120 pixels, not a height that wraps its content.
		LinearLayout buttonLayout = FillLayout(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						120));
		// Width 0 with weight 1 makes the two buttons split the row equally. Both buttons share
		// this one params object and its 10-pixel side margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1); 
		params.setMargins(10, 0, 10, 0); 
		// Positive is added first, so it sits on the left and negative on the right.
		positiveButton = button(positive, params);
		negativeButton = button(negative, params);
		buttonLayout.addView(positiveButton);
		buttonLayout.addView(negativeButton);
		return buttonLayout;
	}
	
	
	private Button button(CharSequence text,	LinearLayout.LayoutParams params) {
		Button button = new Button(context);   
		button.setLayoutParams(params);
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		return button;		
	}
	
	
	private TextView bottomText(CharSequence text) {
		TextView textBottom = new TextView(context);
		textBottom.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textBottom.setText(text);
		textBottom.setBackgroundColor(Color.BLUE);
		textBottom.setTextColor(Color.WHITE);
		return textBottom;
	}
	
	
	/**
	 * Receives the trimmed name and phone text when the confirm button is clicked.
	 */
	public interface PositiveListener {
		public void positive(String name,String phone);
	}
	
	/**
	 * Called with no arguments when the cancel button is clicked, just before the dialog closes.
	 */
	public interface NegativelListener {
		public void negative();
	}
}
