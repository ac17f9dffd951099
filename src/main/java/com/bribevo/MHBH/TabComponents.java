package com.bribevo.MHBH;

import android.widget.TextView;

/**
 * One group of the form lists: its title and number, and the group row's text views as the
 * adapter's view holder.
 */
public class TabComponents {
	String tittle_string_group;
	String number_string_group;
	TextView tittle_group;
	TextView number_group;
}
