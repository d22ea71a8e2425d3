package com.tool.in;

/**
 * Baidu side window: a plain window on {@link BaseActivity}.
 */
public class BaiduActivity extends BaseActivity {
}
