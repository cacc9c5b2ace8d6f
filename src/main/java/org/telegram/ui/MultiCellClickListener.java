/*
 * Click listener that captures three cell arrays, each with an index, plus a title, a subtitle, an
 * action bar listener and an anchor view, and on every click passes all of them and the clicked
 * view to the static ClickHelper.onCellClick. Nothing is read or changed here; the arrays are held
 * by reference, so later changes to their elements are seen by the handler.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick;
import org.telegram.ui.Cells.ChoiceCell;
import org.telegram.ui.Cells.OptionCell;
import org.telegram.ui.Cells.SharedCell;

public final class MultiCellClickListener implements View.OnClickListener {
    public final ClickHelper owner;
    public final OptionCell[] optionCells;
    public final int optionIndex;
    public final SharedCell[] sharedCells;
    public final int sharedIndex;
    public final ChoiceCell[] choiceCells;
    public final int choiceIndex;
    public final String title;
    public final String subtitle;
    public final ActionBarMenuOnItemClick listener;
    public final View anchor;

    public MultiCellClickListener(ClickHelper owner, OptionCell[] optionCells, int optionIndex,
                                   SharedCell[] sharedCells, int sharedIndex,
                                   ChoiceCell[] choiceCells, int choiceIndex, String title, String subtitle,
                                   ActionBarMenuOnItemClick listener, View anchor) {
        this.owner = owner;
        this.optionCells = optionCells;
        this.optionIndex = optionIndex;
        this.sharedCells = sharedCells;
        this.sharedIndex = sharedIndex;
        this.choiceCells = choiceCells;
        this.choiceIndex = choiceIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        // Argument order matches the constructor with the clicked view added last, so both lists
        // must be changed together.
        ClickHelper.onCellClick(owner, optionCells, optionIndex, sharedCells, sharedIndex, choiceCells, choiceIndex, title, subtitle, listener, anchor, view);
    }
}
