package com.tool.in;

/**
 * Tools side window: a plain window on {@link BaseActivity}.
 */
public class ToolsActivity extends BaseActivity {
}
