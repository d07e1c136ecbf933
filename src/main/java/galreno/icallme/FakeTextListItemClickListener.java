/*
 * Handles taps on the entry list. Position 0 is the add-new item and opens FakeTextEdit in mode 0.
 * Any other position first hides every visible row's delete and edit buttons, then shows them on
 * the tapped row, together with the screen's shared action button. Those three buttons carry the
 * position as their tag and get listeners that reach the activity through the list field.
 */
package galreno.icallme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

final class FakeTextListItemClickListener implements AdapterView.OnItemClickListener {
    FakeTextList list;

    FakeTextListItemClickListener(FakeTextList text) {
        list = text; 
    }
    
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        
        // getChildAt covers only rows on screen, so indexes past them return null and are skipped.
        for (int i = 0; i < parent.getCount(); i++) {
            View v = parent.getChildAt(i);
            if (v != null) {
                ImageButton b = (ImageButton)v.findViewById(R.id.ImageButton1);
                ImageButton b2 = (ImageButton)v.findViewById(R.id.ImageButton2);
                
                b.setVisibility(View.GONE);
                b2.setVisibility(View.GONE);
            }
        }
        System.out.println("==ppp==" + position);
        if (position != 0) {
            ImageButton b = (ImageButton)view.findViewById(R.id.ImageButton1);
            ImageButton b2 = (ImageButton)view.findViewById(R.id.ImageButton2);
            
            b.setVisibility(View.VISIBLE);
            b2.setVisibility(View.VISIBLE);
            ImageButton b3 = (ImageButton)list.findViewById(R.id.actionButton);
            b3.setVisibility(View.VISIBLE);
            
             // The tags give the delete, edit and pick handlers the list position they act on.
             b.setTag(position);
             b2.setTag(position);
             b3.setTag(position);
             
            b.setOnClickListener(new DeleteItemClickListener(this));
            b2.setOnClickListener(new EditItemClickListener(this));
            b3.setOnClickListener(new PickItemClickListener(this));
        }
        else {            
            Intent i = new Intent(list, FakeTextEdit.class);
            Bundle b = new Bundle();
            b.putInt("mode", 0);
            i.putExtras(b);
            list.startActivity(i);
        }

    }

}
