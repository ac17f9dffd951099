/*
 * Builds the data-entry screens of a multi-tab form as the child rows of an expandable list, one
 * screen per group. Each group has exactly one child, and `whichTab` plus the group position pick
 * which screen that child is. Each screen is inflated once, kept in a field and rebuilt only when
 * the list hands back a different view. Typing Enter in a field, or picking a spinner item,
 * forwards the value and a pair of element id strings to the shared `WebviewHandler`. The
 * handler's flags (`isType1`, `selectedProductName`, `isNDBHMale`) decide which rows each screen
 * shows, and the two timer methods read its result strings back into fields after a fixed delay.
 */
package com.bribevo.MHBH;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter whose children are whole forms, not data rows; most state lives in view fields that the
 * `processFor...` builders fill and the listeners and timers later read.
 */
public class ExpandableListviewAdapter extends BaseExpandableListAdapter {
	/**
	 * Same object as `act`; the constructor casts it to `Activity`, so passing any non-Activity
	 * context fails with a `ClassCastException` at construction.
	 */
	Context context;
	/**
	 * Used for layout inflation, starting the employee search activity and as the parent of date
	 * dialogs.
	 */
	Activity act;
	/**
	 * The constructor replaces this default with the caller's list, so the adapter reads the
	 * caller's list directly; group count and header texts come from it on every call.
	 */
	ArrayList<TabComponents> groups = new ArrayList<TabComponents>();
	/**
	 * Cached child screens, one per tab; `getChildView` compares the recycled view to these by
	 * identity to decide whether a screen must be rebuilt.
	 */
	View viewTabKhachHang, viewTabNhanVien, viewTabDieuKienBaoHiem, viewTabDieuKienRiengNDBH, viewTabDieuKienRiengNTGBH, viewTabNDBHBoSung, viewTabXemKetQua;
	/**
	 * Widget references assigned only when the matching screen is built; they stay null until then
	 * and are overwritten each time that screen is rebuilt.
	 */
	EditText editTextHoTenNDBH, editTextHoTenNTGBH, edtChonNgaySinhNDBH, edtChonNgaySinhNTGBH, editTextHoTenNDBHBoSung, edtChonNgaySinhNDBHBoSung;
	/**
	 * Spinners of the insurance-conditions screen; they are held in fields rather than locals,
	 * unlike the spinners of the other screens.
	 */
	Spinner spinnerThoiHanBaoHiem, spinnerDinhKyNopPhi, spinnerThoiHanNopPhi, spinnerChonTuoiDaoHan, spinnerChonTyLePhanTramSTBH, spinnerQuyenLoiTuVong, spinnerQuyenLoiDaoHan;
	ToggleButton toggleButtonGioiTinhNDBH, toggleButtonGioiTinhNTGBH, toggleButtonNTGBHCaNhan;
	/**
	 * `editPhiBaoHiemDinhKy` is also written by `showPhiBaoHiemDinhKyVaErrorAfter2s`, so that
	 * timer needs the conditions screen to have been built first.
	 */
	EditText editSoTienBaoHiemGoc, editPhiBaoHiemDinhKy, editPhiBaoHiemDongthemDinhKy;
	/**
	 * Captured once at construction and never advanced here, so every date dialog opens on the
	 * date the adapter was created.
	 */
	Calendar calendar = Calendar.getInstance();
	/**
	 * Each flag is set to true at the end of its builder: tab1 employee, tab2 customer, tab3
	 * conditions, tab4 NDBH conditions, tab5 NTGBH conditions, tab6 supplementary NDBH, tab7
	 * results.
	 */
	boolean isTab1Loaded = false;
	boolean isTab2Loaded = false;
	boolean isTab3Loaded = false;
	boolean isTab4Loaded = false;
	boolean isTab5Loaded = false;
	boolean isTab6Loaded = false;
	boolean isTab7Loaded = false;
	/**
	 * Shared with the hosting screen: builders read its lists and flags, and listeners call its
	 * fill and fetch methods with element id strings.
	 */
	WebviewHandler webviewHandler;
	/**
	 * Selects the screen set: 1, 3, 4, 6 and 7 have branches in `getChildView`; any other value
	 * yields no built child.
	 */
	int whichTab;
	/**
	 * Null until the employee screen is built; `onActivityResult` checks for null before writing
	 * to it.
	 */
	EditText edtNhanVien  = null;
	/**
	 * Loaded once in the constructor and applied by `overrideTextViewFonts` and the results
	 * screen.
	 */
	Typeface face_italic, face_super_bold, face_regular;
	/**
	 * Stores the collaborators and loads the three typefaces from assets.
	 */
	public ExpandableListviewAdapter(Context context,
			ArrayList<TabComponents> groups, WebviewHandler webviewHandler,
			int whichTab) {
		this.context = context;
		// The cast is what later lets the adapter call `getLayoutInflater` and
		// `startActivityForResult`.
		act = (Activity) context;
		this.groups = groups;
		this.webviewHandler = webviewHandler;
		this.whichTab = whichTab;
		// `Typeface.createFromAsset` throws a `RuntimeException` if a named font file is absent
		// from assets, so all three files must ship with the app.
		face_italic = Typeface.createFromAsset(this.context.getAssets(),
				"font_italic.otf");
		face_super_bold = Typeface.createFromAsset(this.context.getAssets(),
				"font_bold.otf");
		face_regular = Typeface.createFromAsset(this.context.getAssets(), "font_regular2.otf");
	}

	@Override
	public int getGroupCount() {
		// One header per entry in `groups`; an empty list shows nothing.
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, and that child is the whole form for the group.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// No backing data objects are exposed; headers and forms are built from `groups` and the
		// cached views instead.
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are constant 0, which matches `hasStableIds` returning false.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are forms with their own inputs, so the row itself is never selectable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TabComponents viewHolder = null;
		// A new row gets a fresh holder stored as its tag; a recycled row reuses the holder
		// already on its tag.
		if (convertView == null) {
			convertView = act.getLayoutInflater().inflate(
					R.layout.list_group, null);
			viewHolder = new TabComponents();
			convertView.setTag(viewHolder);
		} else
			viewHolder = (TabComponents) convertView.getTag();
		// The lookups run on every call, recycled or not, so the holder's fields always match the
		// current row.
		viewHolder.tittle_group = (TextView) convertView
				.findViewById(R.id.txtTabName);
		viewHolder.number_group = (TextView) convertView
				.findViewById(R.id.txtTabNumber);
		// The header texts come from the caller's list at `groupPosition`; a position past the
		// list's end throws.
		viewHolder.number_group
				.setText(groups.get(groupPosition).number_string_group);

		viewHolder.tittle_group.setTypeface(face_super_bold);
		viewHolder.tittle_group
				.setText(groups.get(groupPosition).tittle_string_group);
		viewHolder.tittle_group.setTypeface(face_super_bold);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (groupPosition == 0) {
			if (whichTab == 1) {
				// A null `convertView`, or one that is not the cached screen, triggers a full
				// rebuild. The rebuild replaces the cache and repoints the widget fields at the
				// new view's widgets.
				if (convertView == null || convertView != viewTabNhanVien) {
					viewTabNhanVien = processForTabNhanVien(groupPosition,
							childPosition, isLastChild, convertView, parent);
				}
				// Whatever the branch decided, the cached screen is what gets returned.
				convertView = viewTabNhanVien;
			} else if (whichTab == 3) {
				if (convertView == null || convertView != viewTabDieuKienBaoHiem) {
					viewTabDieuKienBaoHiem = processForTabDieuKienBaoHiem(groupPosition,
							childPosition, isLastChild, convertView, parent);
				}
				convertView = viewTabDieuKienBaoHiem;
			} else if (whichTab == 4) {
				if (convertView == null || convertView != viewTabDieuKienRiengNDBH) {
					viewTabDieuKienRiengNDBH = processForTabDieuKienRiengNDBH(groupPosition,
							childPosition, isLastChild, convertView, parent);
				}
				convertView = viewTabDieuKienRiengNDBH;
			} else if (whichTab == 6) {
				if (convertView == null || convertView != viewTabNDBHBoSung) {
					viewTabNDBHBoSung = processForTabNDBHBoSung(groupPosition,
							childPosition, isLastChild, convertView, parent);
				}
				convertView = viewTabNDBHBoSung;
			} else if (whichTab == 7) {
				if (convertView == null || convertView != viewTabXemKetQua) {
					viewTabXemKetQua = processForTabXemKetQua(groupPosition,
							childPosition, isLastChild, convertView, parent);
				}
				convertView = viewTabXemKetQua;
			}
		} else if (whichTab == 1) {
			// Same identity check as for group 0, applied to the customer screen.
			if (convertView == null || convertView != viewTabKhachHang) {
				viewTabKhachHang = processForTabKhachHang(groupPosition,
						childPosition, isLastChild, convertView, parent);
			}
			convertView = viewTabKhachHang;
		} else if (whichTab == 4) {
			// The second group on tab 4 holds the NTGBH counterpart of the group-0 NDBH form.
			if (convertView == null || convertView != viewTabDieuKienRiengNTGBH) {
				viewTabDieuKienRiengNTGBH = processForTabDieuKienRiengNTGBH(groupPosition,
						childPosition, isLastChild, convertView, parent);
			}
			convertView = viewTabDieuKienRiengNTGBH;
		}
		// Either a cached screen or the untouched `convertView` from the caller.
		return convertView;
	}

	public View processForTabXemKetQua(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = act.getLayoutInflater().inflate(R.layout.list_child_tab7,
				null);
		
		// get Refernces >>>>>>>>>>>>>>>>>>>>>>>>
		TextView txtTongPhiTheoDinhKy = (TextView) view
				.findViewById(R.id.txtTongPhiTheoDinhKy);
		TextView txtTongPhiNam = (TextView) view
				.findViewById(R.id.txtTongPhiNam);
		TextView txtNgayDaoHan = (TextView) view
				.findViewById(R.id.txtNgayDaoHan);
		
		// fillup the textviews >>>>>>>>>>>>>>>>>>>
		txtTongPhiTheoDinhKy.setText(webviewHandler.ketquaTongPhiTheoDinhKyString);
		// The strings are set as they are, so a null result string leaves the text empty.
		txtTongPhiNam.setText(webviewHandler.ketquaTongPhiNamString);
		txtNgayDaoHan.setText(webviewHandler.ketquaNgayDaoHanString);
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view
				.findViewById(R.id.LinearLayout1);
		// The recursive pass sets every plain `TextView` to bold. The three result fields are
		// reset to regular right after, so this order must be kept or the results would stay bold.
		overrideTextViewFonts(mainLayout);
		txtTongPhiTheoDinhKy.setTypeface(face_regular);
		txtTongPhiNam.setTypeface(face_regular);
		txtNgayDaoHan.setTypeface(face_regular);
		
		// Marks the results screen as built.
		isTab7Loaded = true;
		return view;
	}

	public View processForTabNDBHBoSung(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = act.getLayoutInflater().inflate(R.layout.list_child_tab6, null);
		
		// get Refernces >>>>>>>>>>>>>>>>>>>>>>>>
		editTextHoTenNDBHBoSung = (EditText) view.findViewById(R.id.editTextHoTenNDBHBoSung);
		edtChonNgaySinhNDBHBoSung = (EditText) view.findViewById(R.id.edtChonNgaySinhNDBHBoSung);
		ToggleButton toggleButtonNDBHBoSung = (ToggleButton) view.findViewById(R.id.toggleButtonNDBHBoSung);
		TextView txtGioiTinhNDBHBoSung = (TextView) view.findViewById(R.id.txtGioiTinhNDBHBoSung);
		final EditText edtDKR12 = (EditText) view.findViewById(R.id.edtDKR12);
		final EditText edtDKR13 = (EditText) view.findViewById(R.id.edtDKR13);
		final EditText edtDKR14 = (EditText) view.findViewById(R.id.edtDKR14);
		final EditText edtDKR15 = (EditText) view.findViewById(R.id.edtDKR15);
		final EditText edtDKR16 = (EditText) view.findViewById(R.id.edtDKR16);
		final EditText edtDKR8Phi = (EditText) view.findViewById(R.id.edtDKR8Phi);
		final EditText edtDKR12Phi = (EditText) view.findViewById(R.id.edtDKR12Phi);
		final EditText edtDKR13Phi = (EditText) view.findViewById(R.id.edtDKR13Phi);
		final EditText edtDKR14Phi = (EditText) view.findViewById(R.id.edtDKR14Phi);
		final EditText edtDKR15Phi = (EditText) view.findViewById(R.id.edtDKR15Phi);
		final EditText edtDKR16Phi = (EditText) view.findViewById(R.id.edtDKR16Phi);
		final EditText edtDKR17Phi = (EditText) view.findViewById(R.id.edtDKR17Phi);
		Spinner spinnerDKR17 = (Spinner) view.findViewById(R.id.spinnerDKR17);
		Spinner spinnerDKR8 = (Spinner) view.findViewById(R.id.spinnerDKR8);
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view
				.findViewById(R.id.LinearLayout1);
		// Fonts are applied before any text is set; it only changes typefaces, so it does not
		// depend on content.
		overrideTextViewFonts(mainLayout);
		
		// fillup views >>>>>>>>>>>>>>>>>>>>>>>>
		ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this.context,
		        R.array.dieukienrieng8_array, R.layout.spinner_dropdown_item);
		adapter8.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDKR8.setAdapter(adapter8);
		ArrayAdapter<CharSequence> adapter17 = ArrayAdapter.createFromResource(this.context,
		        R.array.dieukienrieng17_array, R.layout.spinner_dropdown_item);
		adapter17.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDKR17.setAdapter(adapter17);
		// Gender mirrors the choice made on the customer screen, read once when this screen is
		// built, and the toggle is disabled so it cannot diverge here.
		toggleButtonNDBHBoSung.setChecked(webviewHandler.isNDBHMale);
		toggleButtonNDBHBoSung.setEnabled(false);
		// The label is picked from the same flag, so the toggle and the text agree.
		if (webviewHandler.isNDBHMale)
			txtGioiTinhNDBHBoSung.setText("Chồng");
		else
			txtGioiTinhNDBHBoSung.setText("Vợ");
	
		// add onclick listeners
		edtChonNgaySinhNDBHBoSung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog((EditText)v);
            }
        });
		// Enter in the DKR12 amount field sends its text, the amount and fee element ids, and
		// `edtDKR12Phi` for the handler to fill.
		edtDKR12.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                // Only the key-down half of Enter triggers a send; the matching key-up returns
                // false, so each press calls the handler once.
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    webviewHandler.fillPhiTheoDinhKyTabBHBoSung(edtDKR12.getText().toString(), "form1:panelTabSet1:0:inpNDBHSTBHDKR12Bs", "form1:panelTabSet1:0:inpNDBHPHIDKR12Bs", edtDKR12Phi);
                    // Returning true consumes the Enter press so the field does not act on it
                    // itself.
                    return true;
                }
                // Other keys return false so normal typing still reaches the field.
                return false;
            }
        });
		// Same Enter handling for DKR13, with its own id pair and fee field.
		edtDKR13.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	webviewHandler.fillPhiTheoDinhKyTabBHBoSung(edtDKR13.getText().toString(), "form1:panelTabSet1:0:inpNDBHSTBHDKR13Bs", "form1:panelTabSet1:0:inpNDBHPHIDKR13Bs", edtDKR13Phi);
                    return true;
                }
                return false;
            }
        });
		// Same Enter handling for DKR14; the ids end in "Bs", like every id on this screen.
		edtDKR14.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	webviewHandler.fillPhiTheoDinhKyTabBHBoSung(edtDKR14.getText().toString(), "form1:panelTabSet1:0:inpNDBHSTBHDKR14Bs", "form1:panelTabSet1:0:inpNDBHPHIDKR14Bs", edtDKR14Phi);
                    return true;
                }
                return false;
            }
        });
		// Same Enter handling for DKR15.
		edtDKR15.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	webviewHandler.fillPhiTheoDinhKyTabBHBoSung(edtDKR15.getText().toString(), "form1:panelTabSet1:0:inpNDBHSTBHDKR15Bs", "form1:panelTabSet1:0:inpNDBHPHIDKR15Bs", edtDKR15Phi);
                    return true;
                }
                return false;
            }
        });
		// Same Enter handling for DKR16.
		edtDKR16.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	webviewHandler.fillPhiTheoDinhKyTabBHBoSung(edtDKR16.getText().toString(), "form1:panelTabSet1:0:inpNDBHSTBHDKR16Bs", "form1:panelTabSet1:0:inpNDBHPHIDKR16Bs", edtDKR16Phi);
                    return true;
                }
                return false;
            }
        });
		// Each selection sends the item's position, not its text, plus the select and fee ids.
		// Android normally also reports the initial selection once after layout, so position 0 may
		// be sent without user action.
		spinnerDKR17.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            	// The fee for DKR17 is written into `edtDKR17Phi` by the handler.
            	webviewHandler.fillPhiTheoDinhKySpinnerTabBHBoSung(position, "form1:panelTabSet1:0:selNDBHDKR17Bs",
        				"form1:panelTabSet1:0:inpPhiNDBHDKR17Bs", edtDKR17Phi);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		// DKR8 works the same way as DKR17, with its own ids and fee field.
		spinnerDKR8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            	webviewHandler.fillPhiTheoDinhKySpinnerTabBHBoSung(position, "form1:panelTabSet1:0:selDKR8Bs",
        				"form1:panelTabSet1:0:inpPhiDKR8Bs", edtDKR8Phi);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		
		// Marks the supplementary screen as built.
		isTab6Loaded = true;
		return view;
	}
	
	public View processForTabDieuKienRiengNTGBH(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// load the view from the xml
		View view = act.getLayoutInflater().inflate(R.layout.list_child_tab5,null);

		// >>>>>>>> Getting refernces of the elements >>>>>>>>>>
		final EditText edtPhiPhuTroi = (EditText) view.findViewById(R.id.edtPhiPhuTroi);
		// Each amount or spinner is paired with the fee field its handler call will fill.
		Spinner spinnerDKR11 = (Spinner) view.findViewById(R.id.spinnerDKR11);
		final EditText edtDKR11Phi = (EditText) view.findViewById(R.id.edtDKR11Phi);
		Spinner spinnerDKR89 = (Spinner) view.findViewById(R.id.spinnerDKR89);
		final EditText edtDKR89Phi = (EditText) view.findViewById(R.id.edtDKR89Phi);
		
		// The row, the fee row and the divider of DKR12 and DKR13 are looked up so they can be
		// hidden together for type-1 products.
		LinearLayout layoutDKR12 = (LinearLayout) view.findViewById(R.id.layoutDKR12);
		final EditText edtDKR12 = (EditText) view.findViewById(R.id.edtDKR12);
		LinearLayout layoutDKR12Phi = (LinearLayout) view.findViewById(R.id.layoutDKR12Phi);
		final EditText edtDKR12Phi = (EditText) view.findViewById(R.id.edtDKR12Phi);
		View lineDKR12Phi = view.findViewById(R.id.lineDKR12Phi);
		LinearLayout layoutDKR13 = (LinearLayout) view.findViewById(R.id.layoutDKR13);
		final EditText edtDKR13 = (EditText) view.findViewById(R.id.edtDKR13);
		LinearLayout layoutDKR13Phi = (LinearLayout) view.findViewById(R.id.layoutDKR13Phi);
		final EditText edtDKR13Phi = (EditText) view.findViewById(R.id.edtDKR13Phi);
		View lineDKR13Phi = view.findViewById(R.id.lineDKR13Phi);
		
		final EditText edtDKR14 = (EditText) view.findViewById(R.id.edtDKR14);
		final EditText edtDKR14Phi = (EditText) view.findViewById(R.id.edtDKR14Phi);
		final EditText edtDKR15 = (EditText) view.findViewById(R.id.edtDKR15);
		final EditText edtDKR15Phi = (EditText) view.findViewById(R.id.edtDKR15Phi);
		final EditText edtDKR16 = (EditText) view.findViewById(R.id.edtDKR16);
		final EditText edtDKR16Phi = (EditText) view.findViewById(R.id.edtDKR16Phi);
		
		Spinner spinnerDKR17 = (Spinner) view.findViewById(R.id.spinnerDKR17);
		final EditText edtDKR17Phi = (EditText) view.findViewById(R.id.edtDKR17Phi);
		
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout1);
		// Fonts are set before the spinners are filled; this pass only affects `TextView`
		// descendants, not spinner item views added later.
		overrideTextViewFonts(mainLayout);

		// >>>>>>> SPINNERS SPINNERS SPINNERS >>>>>>>
		if (webviewHandler.DKR11NTGBHList != null) {
			ArrayAdapter<String> adapter11 = new ArrayAdapter<String>(
					context, R.layout.spinner_dropdown_item,
					webviewHandler.DKR11NTGBHList);
			spinnerDKR11.setAdapter(adapter11);
		}
		
		ArrayAdapter<CharSequence> adapter17 = ArrayAdapter.createFromResource(this.context,
		        R.array.dieukienrieng17_array, R.layout.spinner_dropdown_item);
		adapter17.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDKR17.setAdapter(adapter17);
		// Preselects index 1, the second entry of the resource array, before the listener is
		// attached.
		spinnerDKR17.setSelection(1);

		ArrayAdapter<CharSequence> adapter89 = ArrayAdapter.createFromResource(this.context,
		R.array.dieukienrieng89_array, R.layout.spinner_dropdown_item);
		adapter89.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDKR89.setAdapter(adapter89);
		// DKR89 starts on index 2, the third entry of its array.
		spinnerDKR89.setSelection(2);

		// Type-1 screens lack DKR12/13 and have a read-only surcharge field, so none of those
		// three widgets gets a key listener in this branch.
		if (webviewHandler.isType1) {
			// Perform Type1 Specific code >>>
			// Change visibility of elemnts which are not present in type 1 products
			layoutDKR12.setVisibility(View.GONE);
			layoutDKR12Phi.setVisibility(View.GONE);
			lineDKR12Phi.setVisibility(View.GONE);
			layoutDKR13.setVisibility(View.GONE);
			layoutDKR13Phi.setVisibility(View.GONE);
			lineDKR13Phi.setVisibility(View.GONE);
			
			// make the bhbs field not editable
			edtPhiPhuTroi.setBackgroundResource(R.drawable.edt_background_gray);
			// Disabling plus the gray background mark the surcharge as not editable for type-1
			// products.
			edtPhiPhuTroi.setEnabled(false);
		} else { // TYPE2 PRODUCTS >>>>>>>
			// Type-2 only: DKR12 and DKR13 exist, so Enter in them sends the amount with
			// "panelTabSet1:0:" ids.
			edtDKR12.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR12.getText().toString(),
		                		"form1:panelTabSet1:0:inpNTGBHSTBHDKR12", 
	            				"form1:panelTabSet1:0:inpNTGBHPhiDKR12", edtDKR12Phi);
	                    return true;
	                }
	                return false;
	            }
	        });
			edtDKR13.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR13.getText().toString(),
		                		"form1:panelTabSet1:0:inpNTGBHSTBHDKR13", 
	            				"form1:panelTabSet1:0:inpNTGBHPhiDKR13", edtDKR13Phi);
	                    return true;
	                }
	                return false;
	            }
	        });
			// The surcharge goes through `fillEditText` with a single target id, and no fee field
			// is passed back.
			edtPhiPhuTroi.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                    webviewHandler.fillEditText(edtPhiPhuTroi.getText().toString(),
	                    		"form1:panelTabSet1:0:inpPhiPhuTroiNTGBH");
	                    return true;
	                }
	                return false;
	            }
	        });
		}
		// From here on, listeners are registered for both product types and test `isType1` on each
		// key press, not when the screen is built.
		edtDKR14.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	// Type-1 ids are "form1:" followed directly by the field name; the type-2
                	// branch inserts "panelTabSet1:0:".
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR14.getText().toString(),
                        		"form1:inpNTGBHSTBHDKR14", 
                				"form1:inpNTGBHPhiDKR14", edtDKR14Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR14.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNTGBHSTBHDKR14", 
                				"form1:panelTabSet1:0:inpNTGBHPhiDKR14", edtDKR14Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR15 follows the same type-dependent id choice.
		edtDKR15.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR15.getText().toString(),
        	                		"form1:inpNTGBHSTBHDKR15", 
                    				"form1:inpNTGBHPhiDKR15", edtDKR15Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR15.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNTGBHSTBHDKR15", 
                				"form1:panelTabSet1:0:inpNTGBHPhiDKR15", edtDKR15Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR16 follows the same type-dependent id choice.
		edtDKR16.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR16.getText().toString(),
        	                		"form1:inpNTGBHSTBHDKR16", 
                				"form1:inpNTGBHPhiDKR16", edtDKR16Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR16.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNTGBHSTBHDKR16", 
                				"form1:panelTabSet1:0:inpNTGBHPhiDKR16", edtDKR16Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR17 sends the selected position; because index 1 was preselected, the first automatic
		// callback, if delivered, reports position 1.
		spinnerDKR17.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                if (webviewHandler.isType1) {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:selNTGBHDKR17",
        				"form1:inpNTGBHPhiDKR17", edtDKR17Phi);
                } else {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:panelTabSet1:0:selNTGBHDKR17",
            				"form1:panelTabSet1:0:inpNTGBHPhiDKR17", edtDKR17Phi);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		// DKR89 writes into `edtDKR89Phi`, but the fee id it names ends in DKR8.
		spinnerDKR89.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                if (webviewHandler.isType1) {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:selDKRNTGBH",
            				"form1:inpPhiDKR8", edtDKR89Phi);
                } else {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:panelTabSet1:0:selDKRNTGBH",
            				"form1:panelTabSet1:0:inpPhiDKR8", edtDKR89Phi);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		// DKR11 only fires if the handler list was non-null and an adapter was attached above.
		spinnerDKR11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                if (webviewHandler.isType1) {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:selDKR11NTGBH",
            				"form1:inpNTGBHSPhiDKR11", edtDKR11Phi);
                } else {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:panelTabSet1:0:selDKR11NTGBH",
            				"form1:panelTabSet1:0:inpNTGBHSPhiDKR11", edtDKR11Phi);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		
		// Marks the NTGBH conditions screen as built.
		isTab5Loaded = true;
		return view;
	}
	public View processForTabDieuKienRiengNDBH(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// load the view from the xml
		View view = act.getLayoutInflater().inflate(R.layout.list_child_tab4,null);

		// >>>>>>>> Getting refernces of the elements >>>>>>>>>>
		final EditText edtPhiPhuTroi = (EditText) view.findViewById(R.id.edtPhiPhuTroi);
		
		// Unlike the NTGBH screen, DKR5 and DKR7 appear here and there is no DKR89 spinner.
		final EditText edtDKR5 = (EditText) view.findViewById(R.id.edtDKR5);
		final EditText edtDKR5Phi = (EditText) view.findViewById(R.id.edtDKR5Phi);
		final EditText edtDKR7 = (EditText) view.findViewById(R.id.edtDKR7);
		final EditText edtDKR7Phi = (EditText) view.findViewById(R.id.edtDKR7Phi);
		
		Spinner spinnerDKR11 = (Spinner) view.findViewById(R.id.spinnerDKR11);
		final EditText edtDKR11Phi = (EditText) view.findViewById(R.id.edtDKR11Phi);
		
		LinearLayout layoutDKR12 = (LinearLayout) view.findViewById(R.id.layoutDKR12);
		final EditText edtDKR12 = (EditText) view.findViewById(R.id.edtDKR12);
		LinearLayout layoutDKR12Phi = (LinearLayout) view.findViewById(R.id.layoutDKR12Phi);
		final EditText edtDKR12Phi = (EditText) view.findViewById(R.id.edtDKR12Phi);
		View lineDKR12Phi = view.findViewById(R.id.lineDKR12Phi);
		LinearLayout layoutDKR13 = (LinearLayout) view.findViewById(R.id.layoutDKR13);
		final EditText edtDKR13 = (EditText) view.findViewById(R.id.edtDKR13);
		LinearLayout layoutDKR13Phi = (LinearLayout) view.findViewById(R.id.layoutDKR13Phi);
		final EditText edtDKR13Phi = (EditText) view.findViewById(R.id.edtDKR13Phi);
		View lineDKR13Phi = view.findViewById(R.id.lineDKR13Phi);
		
		final EditText edtDKR14 = (EditText) view.findViewById(R.id.edtDKR14);
		final EditText edtDKR14Phi = (EditText) view.findViewById(R.id.edtDKR14Phi);
		final EditText edtDKR15 = (EditText) view.findViewById(R.id.edtDKR15);
		final EditText edtDKR15Phi = (EditText) view.findViewById(R.id.edtDKR15Phi);
		final EditText edtDKR16 = (EditText) view.findViewById(R.id.edtDKR16);
		final EditText edtDKR16Phi = (EditText) view.findViewById(R.id.edtDKR16Phi);
		
		Spinner spinnerDKR17 = (Spinner) view.findViewById(R.id.spinnerDKR17);
		final EditText edtDKR17Phi = (EditText) view.findViewById(R.id.edtDKR17Phi);
		
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout1);
		// Same font pass as the other screens; spinner contents filled afterwards keep their
		// layout fonts.
		overrideTextViewFonts(mainLayout);

		// >>>>>>> SPINNERS SPINNERS SPINNERS >>>>>>>
		if (webviewHandler.DKR11NDBHList != null) {
			ArrayAdapter<String> adapter11 = new ArrayAdapter<String>(
					context, R.layout.spinner_dropdown_item,
					webviewHandler.DKR11NDBHList);
			spinnerDKR11.setAdapter(adapter11);
		}
		
		ArrayAdapter<CharSequence> adapter17 = ArrayAdapter.createFromResource(this.context,
		        R.array.dieukienrieng17_array, R.layout.spinner_dropdown_item);
		adapter17.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDKR17.setAdapter(adapter17);
		// Preselects the second DKR17 entry before listeners exist, as on the NTGBH screen.
		spinnerDKR17.setSelection(1);

		// Type-1: hide DKR12/13 rows and lock the surcharge field; type-2: wire those three fields
		// instead.
		if (webviewHandler.isType1) {
			// Perform Type1 Specific code >>>
			// Change visibility of elemnts which are not present in type 1 products
			layoutDKR12.setVisibility(View.GONE);
			layoutDKR12Phi.setVisibility(View.GONE);
			lineDKR12Phi.setVisibility(View.GONE);
			layoutDKR13.setVisibility(View.GONE);
			layoutDKR13Phi.setVisibility(View.GONE);
			lineDKR13Phi.setVisibility(View.GONE);
			
			// make the bhbs field not editable
			edtPhiPhuTroi.setBackgroundResource(R.drawable.edt_background_gray);
			edtPhiPhuTroi.setEnabled(false);
		} else { // TYPE2 PRODUCTS >>>>>>>
			// Type-2 only, so the ids always carry the "panelTabSet1:0:" segment without an
			// `isType1` test.
			edtDKR12.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR12.getText().toString(),
		                		"form1:panelTabSet1:0:inpNDBHSTBHDKR12", 
	            				"form1:panelTabSet1:0:inpNDBHPhiDKR12", edtDKR12Phi);
	                    return true;
	                }
	                return false;
	            }
	        });
			edtDKR13.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR13.getText().toString(),
		                		"form1:panelTabSet1:0:inpNDBHSTBHDKR13", 
	            				"form1:panelTabSet1:0:inpNDBHPhiDKR13", edtDKR13Phi);
	                    return true;
	                }
	                return false;
	            }
	        });
			// The surcharge is sent by `fillEditText` to one NDBH surcharge id; no fee field comes
			// back.
			edtPhiPhuTroi.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                    webviewHandler.fillEditText(edtPhiPhuTroi.getText().toString(),
	                    		"form1:panelTabSet1:0:inpPhiPhuTroiNDBH");
	                    return true;
	                }
	                return false;
	            }
			});
		}
		// DKR5 is always wired; its ids switch on `isType1` at the time of each Enter press.
		edtDKR5.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR5.getText().toString(),
        	                		"form1:inpNDBHSTBHDKR5", 
                				"form1:inpNDBHPhiDKR5", edtDKR5Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR5.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNDBHSTBHDKR5", 
                				"form1:panelTabSet1:0:inpNDBHPhiDKR5", edtDKR5Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR7 ids use the "STDKR7" and "SPhiDKR7" forms rather than the "STBH" and "Phi" forms of
		// the other amounts.
		edtDKR7.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR7.getText().toString(),
        	                		"form1:inpNDBHSTDKR7", 
                				"form1:inpNDBHSPhiDKR7", edtDKR7Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR7.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNDBHSTDKR7", 
                				"form1:panelTabSet1:0:inpNDBHSPhiDKR7", edtDKR7Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR14 with NDBH ids, switching by product type.
		edtDKR14.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR14.getText().toString(),
                        		"form1:inpNDBHSTBHDKR14", 
                				"form1:inpNDBHPhiDKR14", edtDKR14Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR14.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNDBHSTBHDKR14", 
                				"form1:panelTabSet1:0:inpNDBHPhiDKR14", edtDKR14Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR15 with NDBH ids, switching by product type.
		edtDKR15.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR15.getText().toString(),
        	                		"form1:inpNDBHSTBHDKR15", 
                    				"form1:inpNDBHPhiDKR15", edtDKR15Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR15.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNDBHSTBHDKR15", 
                				"form1:panelTabSet1:0:inpNDBHPhiDKR15", edtDKR15Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// DKR16 with NDBH ids, switching by product type.
		edtDKR16.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
                if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	if (webviewHandler.isType1) {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR16.getText().toString(),
        	                		"form1:inpNDBHSTBHDKR16", 
                				"form1:inpNDBHPhiDKR16", edtDKR16Phi);
                	} else {
                		webviewHandler.fillPhiTheoDinhKyTabDieuKienRieng(edtDKR16.getText().toString(),
    	                		"form1:panelTabSet1:0:inpNDBHSTBHDKR16", 
                				"form1:panelTabSet1:0:inpNDBHPhiDKR16", edtDKR16Phi);
                	}
                    return true;
                }
                return false;
            }
        });
		// Selection sends the position of the DKR17 item plus type-dependent select and fee ids.
		spinnerDKR17.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                if (webviewHandler.isType1) {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:selNDBHDKR17",
            				"form1:inpNDBHPhiDKR17", edtDKR17Phi);
            	} else {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:panelTabSet1:0:selNDBHDKR17",
            				"form1:panelTabSet1:0:inpNDBHPhiDKR17", edtDKR17Phi);
            	}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		// DKR11's select id has no NDBH marker ("selDKR11"), while its fee id does.
		spinnerDKR11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                if (webviewHandler.isType1) {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:selDKR11",
            				"form1:inpNDBHSPhiDKR11", edtDKR11Phi);
            	} else {
                	webviewHandler.fillPhiTheoDinhKyTabDieuKienRiengSpinner(position, "form1:panelTabSet1:0:selDKR11",
            				"form1:panelTabSet1:0:inpNDBHSPhiDKR11", edtDKR11Phi);
            	}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		// Marks the NDBH conditions screen as built.
		isTab4Loaded = true;
		return view;
	}

	public View processForTabDieuKienBaoHiem(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// load the view from the xml
		View view = act.getLayoutInflater().inflate(R.layout.list_child_tab3,null);

		// >>>>>>>> Getting refernces of the elements >>>>>>>>>>
		spinnerThoiHanBaoHiem = (Spinner) view.findViewById(R.id.spinnerThoiHanBaoHiem);
		spinnerDinhKyNopPhi = (Spinner) view.findViewById(R.id.spinnerDinhKyNopPhi);
		spinnerThoiHanNopPhi = (Spinner) view.findViewById(R.id.spinnerThoiHanNopPhi);
		spinnerChonTuoiDaoHan = (Spinner) view.findViewById(R.id.spinnerChonTuoiDaoHan);
		spinnerChonTyLePhanTramSTBH = (Spinner) view.findViewById(R.id.spinnerChonTyLePhanTramSTBH);
		spinnerQuyenLoiTuVong = (Spinner) view.findViewById(R.id.spinnerQuyenLoiTuVong);
		spinnerQuyenLoiDaoHan = (Spinner) view.findViewById(R.id.spinnerQuyenLoiDaoHan);
		
		TextView txtThoiHanNopPhi = (TextView) view.findViewById(R.id.txtThoiHanNopPhi);
		TextView txtThoiHanBaoHiem = (TextView) view.findViewById(R.id.txtThoiHanBaoHiem);
		TextView txtChonTuoiDaoHan = (TextView) view.findViewById(R.id.txtChonTuoiDaoHan);
		TextView txtChonTyLePhanTramSTBH = (TextView) view.findViewById(R.id.txtChonTyLePhanTramSTBH);
		TextView txtPhiBaoHiemDongthemDinhKy = (TextView) view.findViewById(R.id.txtPhiBaoHiemDongthemDinhKy);
		TextView txtQuyenLoiTuVong = (TextView) view.findViewById(R.id.txtQuyenLoiTuVong);
		TextView txtQuyenLoiDaoHan = (TextView) view.findViewById(R.id.txtQuyenLoiDaoHan);
		
		// These three fields are also read by the key listeners below and by the delayed fee
		// update.
		editSoTienBaoHiemGoc = (EditText) view.findViewById(R.id.editSoTienBaoHiemGoc);
		editPhiBaoHiemDinhKy = (EditText) view.findViewById(R.id.editPhiBaoHiemDinhKy);
		editPhiBaoHiemDongthemDinhKy = (EditText) view.findViewById(R.id.editPhiBaoHiemDongthemDinhKy);
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout1);
		// Font pass first; later visibility changes do not affect typefaces.
		overrideTextViewFonts(mainLayout);

		// >>>>>>> SPINNERS SPINNERS SPINNERS >>>>>>>
		if (!webviewHandler.selectedProductName.equals("AN PHÁT TRỌN ĐỜI")) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					context, R.layout.spinner_dropdown_item,
					webviewHandler.thoihanbaohiemList);
			spinnerThoiHanBaoHiem.setAdapter(adapter);
		}

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this.context,
		        R.array.dinhkynopphi_array, R.layout.spinner_dropdown_item);
		adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerDinhKyNopPhi.setAdapter(adapter2);
		// Payment frequency starts on index 3, the fourth entry of its resource array.
		spinnerDinhKyNopPhi.setSelection(3);

		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this.context,
		R.array.thoihannopphi_array, R.layout.spinner_dropdown_item);
		adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerThoiHanNopPhi.setAdapter(adapter3);

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this.context,
		R.array.tuoidaohan_array, R.layout.spinner_dropdown_item);
		adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerChonTuoiDaoHan.setAdapter(adapter4);

		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this.context,
		R.array.tylegiatangSTBH_array, R.layout.spinner_dropdown_item);
		adapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerChonTyLePhanTramSTBH.setAdapter(adapter5);

		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this.context,
		R.array.quyenloituvong_array, R.layout.spinner_dropdown_item);
		adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerQuyenLoiTuVong.setAdapter(adapter6);
		
		ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this.context,
				R.array.quyenloidaohan_array, R.layout.spinner_dropdown_item);
		adapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinnerQuyenLoiDaoHan.setAdapter(adapter7);

		// Type-1 products hide the increase-rate, extra-fee and both benefit rows, and make the
		// periodic fee read-only, because that fee is filled in by
		// `showPhiBaoHiemDinhKyVaErrorAfter2s`.
		if (webviewHandler.isType1) {
			// Perform Type1 Specific code >>>
			// Change visibility of elemnts which are not present in type 1 products
			txtChonTyLePhanTramSTBH.setVisibility(View.GONE);
			spinnerChonTyLePhanTramSTBH.setVisibility(View.GONE);
			txtPhiBaoHiemDongthemDinhKy.setVisibility(View.GONE);
			editPhiBaoHiemDongthemDinhKy.setVisibility(View.GONE);
			txtQuyenLoiTuVong.setVisibility(View.GONE);
			spinnerQuyenLoiTuVong.setVisibility(View.GONE);
			txtQuyenLoiDaoHan.setVisibility(View.GONE);
			spinnerQuyenLoiDaoHan.setVisibility(View.GONE);
			
			// make the bhbs field not editable
			editPhiBaoHiemDinhKy.setBackgroundResource(R.drawable.edt_background_gray);
			editPhiBaoHiemDinhKy.setEnabled(false);
			
			// For the product named by the second string, both term spinners stay visible but are
			// locked, and no Enter listener is attached to the sum insured in this branch.
			if (webviewHandler.selectedProductName.equals("AN SINH GIÁO DỤC")) {
				spinnerThoiHanBaoHiem.setBackgroundResource(R.drawable.edt_background_gray);
				spinnerThoiHanBaoHiem.setEnabled(false);
				spinnerThoiHanNopPhi.setBackgroundResource(R.drawable.edt_background_gray);
				spinnerThoiHanNopPhi.setEnabled(false);
			} else {
				// setting initial values >>>>>>>>
				txtThoiHanNopPhi.setVisibility(View.GONE);
				spinnerThoiHanNopPhi.setVisibility(View.GONE);
				txtChonTuoiDaoHan.setVisibility(View.GONE);
				spinnerChonTuoiDaoHan.setVisibility(View.GONE);
				
				// register listeners >>>>
				editSoTienBaoHiemGoc.setOnKeyListener(new View.OnKeyListener() {
		            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
		                if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
		                	// Empty text clears the fee instead of sending. Otherwise the text is
		                	// parsed as a `long`, e.g. "500000000" becomes 500000000L. Text that
		                	// is not a plain integer, such as "1,000", or a value above
		                	// `Long.MAX_VALUE` makes `parseLong` throw `NumberFormatException` out
		                	// of `onKey`.
		                	if (!editSoTienBaoHiemGoc.getText().toString().equals("")) {
		                		webviewHandler.fillSoTienBaoHiemGoc(Long.parseLong(editSoTienBaoHiemGoc.getText().toString()));
		                	} else {
		                		// Clearing the fee keeps it from showing a value computed for an
		                		// earlier amount.
		                		editPhiBaoHiemDinhKy.setText("");
		                	}
		                    return true;
		                }
		                return false;
		            }
		        });
			}
		} else {
			// Adjust Type2 specific codes >>>
			txtQuyenLoiDaoHan.setVisibility(View.GONE);
			spinnerQuyenLoiDaoHan.setVisibility(View.GONE);
			
			// register listeners
			editSoTienBaoHiemGoc.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	if (!editSoTienBaoHiemGoc.getText().toString().equals("")) {
	                		webviewHandler.fillSoTienBaoHiemGoc(Long.parseLong(editSoTienBaoHiemGoc.getText().toString()));
	                	} else {
	                		editPhiBaoHiemDinhKy.setText("");
	                	}
	                    return true;
	                }
	                return false;
	            }
	        });
			// On type-2 the periodic fee is user-entered and sent directly to the "form1:inpPhiBH"
			// id.
			editPhiBaoHiemDinhKy.setOnKeyListener(new View.OnKeyListener() {
	            public boolean onKey(final View v, int keyCode, final android.view.KeyEvent event) {
	                if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
	                	webviewHandler.fillEditText(editPhiBaoHiemDinhKy.getText().toString(), "form1:inpPhiBH");
	                    return true;
	                }
	                return false;
	            }
	        });
			
			// For the product named by the first string, the fee field gets the normal editable
			// background and the term row is hidden; other type-2 products hide payment-term and
			// maturity-age instead.
			if (webviewHandler.selectedProductName.equals("AN PHÁT TRỌN ĐỜI")) {
				// setting initial values >>>>>>>>>>>>
				editPhiBaoHiemDinhKy.setBackgroundResource(R.drawable.edt_background);
				txtThoiHanBaoHiem.setVisibility(View.GONE);
				spinnerThoiHanBaoHiem.setVisibility(View.GONE);
			} else {
				txtThoiHanNopPhi.setVisibility(View.GONE);
				spinnerThoiHanNopPhi.setVisibility(View.GONE);
				txtChonTuoiDaoHan.setVisibility(View.GONE);
				spinnerChonTuoiDaoHan.setVisibility(View.GONE);
			}
		}
		
		
		// Marks the conditions screen as built.
		isTab3Loaded = true;
		return view;
	}

	public View processForTabNhanVien(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// load the view from the xml
		View view = act.getLayoutInflater().inflate(
				R.layout.list_child_tab1, null);
		
		// >>>>>>>> Getting refernces of the elements >>>>>>>>>>
		edtNhanVien = (EditText) view.findViewById(R.id.editText_search);
		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view
				.findViewById(R.id.LinearLayout1);
		overrideTextViewFonts(mainLayout);
		
		// Uses the first list entry as the default; an empty list leaves the field blank, and the
		// list itself must be non-null.
		if (webviewHandler.nhanvienList.size() > 0) {
			edtNhanVien.setText(webviewHandler.nhanvienList.get(0));
		}
		
		// The tap starts `SearchNhanVienActivity` with request code 100, which `onActivityResult`
		// matches, and plays a custom transition.
		edtNhanVien.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(act, SearchNhanVienActivity.class);
				act.startActivityForResult(myIntent, 100);
				act.overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
			}
		});
		
		isTab1Loaded = true;
		return view;
	}
	
	/**
	 * `BaseExpandableListAdapter` declares no such callback, so a result arrives here only if the
	 * hosting activity forwards it. The name is read from `webviewHandler.selectedNhanVienName`,
	 * not from the returned `Intent`.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
        	// Skipped when the employee screen has not been built yet.
        	if (edtNhanVien != null)
        		edtNhanVien.setText(webviewHandler.selectedNhanVienName);
        }
    }

	public View processForTabKhachHang(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// load the view from the xml
		View view = act.getLayoutInflater().inflate(
				R.layout.list_child_tab2, null);
		
		// >>>>>>>> Getting refernces of the elements >>>>>>>>>>
		final LinearLayout layoutNTGBH = (LinearLayout) view.findViewById(R.id.layout_nguoithamgiabaohiem);
		
		final TextView txtNTGBHCaNhan = (TextView) view.findViewById(R.id.txtNTGBHCaNhan);
		final TextView txtGioiTinhNDBH = (TextView) view.findViewById(R.id.txtGioiTinhNDBH);
		final TextView txtGioiTinhNTGBH = (TextView) view.findViewById(R.id.txtGioiTinhNTGBH);
		
		// These toggles and fields go into adapter fields so their values stay reachable after the
		// builder returns.
		toggleButtonNTGBHCaNhan = (ToggleButton) view.findViewById(R.id.toggleButtonNTGBHCaNhan);
		toggleButtonGioiTinhNDBH = (ToggleButton) view.findViewById(R.id.toggleButtonGioiTinhNDBH);
		toggleButtonGioiTinhNTGBH = (ToggleButton) view.findViewById(R.id.toggleButtonGioiTinhNTGBH);
		editTextHoTenNDBH = (EditText) view.findViewById(R.id.editTextHoTenNDBH);
		editTextHoTenNTGBH = (EditText) view.findViewById(R.id.editTextHoTenNTGBH);
		edtChonNgaySinhNDBH = (EditText) view.findViewById(R.id.edtChonNgaySinhNDBH);
		edtChonNgaySinhNTGBH = (EditText) view.findViewById(R.id.edtChonNgaySinhNTGBH);

		
		// Override fonts >>>>>>>
		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout1);
		overrideTextViewFonts(mainLayout);
		
		// The constant comes first, so a null product name simply fails the test instead of
		// throwing.
		if ("AN SINH GIÁO DỤC".equals(webviewHandler.selectedProductName)){
			// For that product the individual/same-person toggle cannot be changed by tapping.
			toggleButtonNTGBHCaNhan.setClickable(false);
		}
		
		// register OnCLickListeners >>>>>
		edtChonNgaySinhNTGBH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog((EditText)v);
            }
        });
		edtChonNgaySinhNDBH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog((EditText)v);
            }
        });
		// Checked shows the NTGBH section. The handler flag is the inverse, so checked means NTGBH
		// is not the same as NDBH; the flag changes only on a real toggle, because attaching a
		// listener does not fire it.
		toggleButtonNTGBHCaNhan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					layoutNTGBH.setVisibility(View.VISIBLE);
					txtNTGBHCaNhan.setText("NTGBH là cá nhân");
				} else {
					layoutNTGBH.setVisibility(View.GONE);
					txtNTGBHCaNhan.setText("NTGBH trùng với NĐBH");
				}
				webviewHandler.isNDBHTrungNTGBH = !isChecked;
			}
		});
		// Besides the label, this sets `isNDBHMale`, which the supplementary screen copies into
		// its locked toggle when that screen is built.
		toggleButtonGioiTinhNDBH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					txtGioiTinhNDBH.setText("Nam");
				} else {
					txtGioiTinhNDBH.setText("Nữ");
				}
				webviewHandler.isNDBHMale = isChecked;
			}
		});
		// NTGBH gender only updates the label; no handler flag is written from it.
		toggleButtonGioiTinhNTGBH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					txtGioiTinhNTGBH.setText("Nam");
				} else {
					txtGioiTinhNTGBH.setText("Nữ");
				}
			}
		});
		
		// Marks the customer screen as built.
		isTab2Loaded = true;
		return view;
	}

	/**
	 * Opens a date picker starting at the adapter's creation date and writes the result into the
	 * given field as day/month/year, zero-padded. Example: year 1990, `monthOfYear` 0, day 5 gives
	 * "05/01/1990".
	 */
	public void showDateDialog(final EditText edittextToAffect) {
		DatePickerDialog dpdNgay = new DatePickerDialog(act,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// DatePicker months are zero-based
						edittextToAffect.setText(new StringBuilder()
								.append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth)
								.append("/")
								.append((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : monthOfYear + 1)
								.append("/")
								.append(year));
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dpdNgay.show();
	}

	/**
	 * Walks the view tree depth-first. `EditText` extends `TextView`, so it is tested first and
	 * gets the regular face; every other `TextView`, toggle buttons included, gets the bold face.
	 * Any exception during the walk is swallowed, leaving the remaining views unchanged.
	 */
	private void overrideTextViewFonts(View v) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideTextViewFonts(child);
				}
			} else if (v instanceof TextView) {
				if (v instanceof EditText) {
					((EditText) v).setTypeface(face_regular);
				} else
					((TextView) v).setTypeface(face_super_bold);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * After 2 s it asks the handler to fetch the periodic fee and any error, then 0.5 s later
	 * copies `phiBaoHiemDinhKyString` into `editPhiBaoHiemDinhKy`. `editPhiBaoHiemDinhKy` must
	 * exist, which means the conditions screen has been built.
	 */
	public void showPhiBaoHiemDinhKyVaErrorAfter2s() {
		// Interval equals duration, so `onTick` does nothing useful and `onFinish` fires once
		// after about 2000 ms.
		CountDownTimer cdt = new CountDownTimer(2000, 2000) {
			public void onTick(long millisUntilFinished) {}
			public void onFinish() {
				// The second timer starts before the fetch calls below, so its 500 ms window
				// covers them; the total delay before the field updates is about 2.5 s.
				CountDownTimer cdt2 = new CountDownTimer(500, 500) {
					public void onTick(long millisUntilFinished) {}
					public void onFinish() {
						editPhiBaoHiemDinhKy.setText(webviewHandler.phiBaoHiemDinhKyString);
						// The error display runs only when the hosting context is that activity
						// class.
						if (context instanceof FillOutInformationActivity2) {
							((FillOutInformationActivity2) context).showErrorAfterFillSoTienBaoHiemGoc();
						}
					}
				};
				cdt2.start();
				// The fetches run after the 2 s wait and before the 500 ms read, so the read sees
				// whatever they have stored by then.
				webviewHandler.fetchPhiBaoHiemDinhKy();
				webviewHandler.fetchError();
			}
		};
		cdt.start();
	}

	/**
	 * Same two-stage delay for a single fee: after 2 s it fetches the value for `phiDinhKyHtmlID`,
	 * and 0.5 s later writes `phiTheoKyString` into the given field.
	 */
	public void showPhiTheoDinhKyAfter2s(final EditText edt_ToAffect, final String phiDinhKyHtmlID) {
			CountDownTimer cdt = new CountDownTimer(2000, 2000) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					// Because `phiTheoKyString` is one shared handler field, two overlapping calls
					// read the same value, whichever fetch stored it last.
					CountDownTimer cdt2 = new CountDownTimer(500, 500) {
						public void onTick(long millisUntilFinished) {}
						public void onFinish() {
							edt_ToAffect.setText(webviewHandler.phiTheoKyString);
						}
					};
					cdt2.start();
					// The fetch is issued right after the 500 ms timer starts, leaving it that
					// long before the result is read.
					webviewHandler.fetchPhiTheoDinhKy(phiDinhKyHtmlID);
				}
			};
			cdt.start();
	}

}
