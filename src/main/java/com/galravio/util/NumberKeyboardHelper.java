/*
 * Shows a custom number keypad in a PopupWindow at the bottom of an activity in place of the
 * system keyboard. The constructor measures the keypad against the screen size and sizes the popup
 * to match; bindEditText must be called before show, which reads the bound field. show scrolls the
 * content view up just far enough to keep the field above the keypad and stores that amount in
 * scrollOffset. KeyboardDismissListener reverses it on dismiss.
 */
package com.galravio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galravio.app.R;
import com.galravio.views.KeyActionListener;
import com.galravio.views.NumberKeyboardView;

import java.lang.reflect.Method;

public class NumberKeyboardHelper {

	private Activity activity;
	private Window window;
	private View decorView;

	/**
	 * Shared with KeyboardDismissListener; holds how far the content is currently scrolled up.
	 */
	int scrollOffset = 50;
	EditText editText;
	View contentView;
	private NumberKeyboardView keyboardView;
	private PopupWindow popupWindow;

	public NumberKeyboardHelper(Activity activity) {
		this.window = activity.getWindow();
		this.activity = activity;
		this.decorView = window.getDecorView();
		this.contentView = window.findViewById(android.R.id.content);

		keyboardView = (NumberKeyboardView) LayoutInflater.from(activity)
				.inflate(R.layout.key_board_number, null);
		keyboardView.findViewById(R.id.bt_hide).setOnClickListener(
				new KeyboardHideListener(this));
		keyboardView.setOnKeyActionListener(keyListener);
		// Measuring with AT_MOST screen bounds gives the keypad its wrapped size, which becomes
		// the popup's fixed width and height.
		int desireHeight = ScreenMetrics.screenHeight;
		keyboardView.measure(
				MeasureSpec.makeMeasureSpec(ScreenMetrics.screenWidth,
						MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(desireHeight, MeasureSpec.AT_MOST));

		popupWindow = new PopupWindow(keyboardView,
				keyboardView.getMeasuredWidth(),
				keyboardView.getMeasuredHeight());
		popupWindow.setAnimationStyle(R.style.KeyboardAnimationFade);

		popupWindow.setOnDismissListener(new KeyboardDismissListener(this));
	}

	public void setInputType(int type) {
		keyboardView.setInputType(type);
	}

	public void bindEditText(EditText editText) {
		this.editText = editText;
		hideSystemKeyboard();
	}

	public void setTopText(CharSequence topText) {
		keyboardView.setKeyboardTopText(topText);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void show() {
		if (popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
			popupWindow.update();
			if (decorView == null || contentView == null) {
				return;
			}
			int[] locationInScreen = new int[2];
			editText.getLocationOnScreen(locationInScreen);
			Rect outRect = new Rect();
			decorView.getWindowVisibleDisplayFrame(outRect);
			int contentHeight = ScreenMetrics.contentHeight;
			// How far the field's bottom sits below the space left above the keypad. Example:
			// field at y=900 with height 100, frame top 50, content height 1200, keypad 400 gives
			// 1000 - 50 - 800 = 150, so the content scrolls up 150; a negative result means the
			// field is already visible.
			scrollOffset = locationInScreen[1] + editText.getMeasuredHeight()
					- outRect.top
					- (contentHeight - keyboardView.getMeasuredHeight());

			if (scrollOffset > 0) {
				contentView.scrollBy(0, scrollOffset);
			}
		}
	}

	public void hide() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * References are nulled before dismissing, so the dismiss listener finds no content view and
	 * clears the offset without scrolling back.
	 */
	public void release() {
		window = null;
		decorView = null;
		editText = null;
		contentView = null;
		popupWindow.dismiss();
	}

	public void hideSystemKeyboard() {
		// setEditText and hide softInput
		if (Build.VERSION.SDK_INT > 10) {
			try {
				Method setShowSoftInputOnFocus = EditText.class.getMethod(
						"setShowSoftInputOnFocus", Boolean.TYPE);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(editText, false);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			editText.setInputType(InputType.TYPE_NULL);
		}
		InputMethodManager im = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏系统键盘
		im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor registers it.
	 */
	private KeyActionListener keyListener = new KeypadInputHandler(this);
}
