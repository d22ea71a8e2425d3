package com.tool.in;

/**
 * Wifi side window: a plain window on {@link BaseActivity}.
 */
public class WifiActivity extends BaseActivity {
}
