package lorbedex.shoes.staff;

import android.app.Dialog;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;

import static org.robolectric.Shadows.shadowOf;

/** Reading the rows, texts and dialogs of the staff and attendance screens. */
abstract class StaffTestCase extends ServerTestCase {

    /** Taps the row of the list in the dialog showing last (the pickers over a dictionary). */
    static void pickInDialog(int position) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.m_listView);
        shadowOf(list).performItemClick(position);
    }
}
