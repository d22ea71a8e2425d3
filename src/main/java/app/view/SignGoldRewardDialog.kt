package app.view

import android.app.Dialog
import android.content.Context

/** The dialog that shows the gold a sign-in earned. */
class SignGoldRewardDialog(context: Context) : Dialog(context)
