/*
 * Lets the user pick an employee name from the list held by the shared WebviewHandler instance,
 * using an autocomplete field, and passes the chosen name and its index back to that handler. The
 * dropdown opens 500 ms after creation and again whenever the field is emptied, and opens at once
 * while text is present.
 */
package com.bribevo.MHBH;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

public class SearchNhanVienActivity extends Activity {

	WebviewHandler webviewHandler;
	ArrayAdapter<String> adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_nhanvien);
		webviewHandler = WebviewHandler.getInstance();
		webviewHandler.setContext(SearchNhanVienActivity.this);
		
		final AutoCompleteTextView edtNhanVien = (AutoCompleteTextView)findViewById(R.id.editText_search);
		Typeface font = Typeface.createFromAsset(getAssets(), "font_regular2.otf");
		edtNhanVien.setTypeface(font);

		// The adapter reads nhanvienList from the handler, so the suggestions and filtering come
		// from that list.
		adapter = new ArrayAdapter<String>(SearchNhanVienActivity.this.getApplicationContext(), R.layout.spinner_dropdown_item, webviewHandler.nhanvienList);
		edtNhanVien.setAdapter(adapter);
		showDropDownAfter500ms(edtNhanVien);
		edtNhanVien.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field reopens the dropdown after the delay, while typed text shows the
				// filtered matches at once.
				if(!edtNhanVien.getText().toString().equals(""))
				edtNhanVien.showDropDown();
				else
				{
					showDropDownAfter500ms(edtNhanVien);
				}
			}
		});
		
		edtNhanVien.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				edtNhanVien.dismissDropDown();
				String nhanvienName = (String) parent.getItemAtPosition(position);
				// stays -1 when the name is not in the list
				int pos = -1;
		
				// Position counts within the filtered suggestions, so the index in the full list
				// is found by name. For example, with [A, B, C], typing "C" gives position 0 but
				// pos 2. If a name repeats, the first match wins.
				for(int i=0;i<webviewHandler.nhanvienList.size();i++)
				{
					if(webviewHandler.nhanvienList.get(i).equals(nhanvienName))
					{
						pos = i;
						break;
					}
				}
					// The name is stored before selectNhanVien is called.
					webviewHandler.selectedNhanVienName = nhanvienName;
					webviewHandler.selectNhanVien(pos);

			}
		});
	}
	
	public void showDropDownAfter500ms(final AutoCompleteTextView edtNhanVien)
	{
		// The Runnable runs on the view's UI thread after 500 ms.
		edtNhanVien.postDelayed(new Runnable() {         
			@Override
			public void run() {                
				edtNhanVien.showDropDown();
			}
		}, 500);
	}

}
