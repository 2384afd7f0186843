/*
 * Handles a tap on one option row of a choice dialog: it flips that option's choice flag and
 * reports the new state to the dialog that owns the option list. One listener class serves three
 * pairs of dialog and adapter. Each constructor fixes kind and stores the matching owner and
 * adapter as Object, and onClick casts them back in the branch for that kind. Every branch runs
 * the same steps. It ignores negative positions, clears every other option in single-choice mode,
 * flips the tapped option, refreshes the adapter and then calls the owner's submitSelection.
 */
package app.ui.autocomplete;

import android.view.View;

import app.dialog.ChooseOptionBottomSheetDialog;
import app.dialog.ChooseOptionBottomSheetDialog2;

import com.caltedor.android.model.AutoCompleteModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class AutoCompleteClickListener implements View.OnClickListener {
    /**
     * 0 means app.ui.autocomplete.ChooseOptionBottomSheetDialog, 1 means ChooseOptionBottomSheetDialog, and any other
     * value means ChooseOptionDialog. Only the constructors set it, so owner and holder always
     * match it.
     */
    public final int kind;
    /**
     * The adapter position of the tapped row. A negative value makes onClick return at once, and
     * in single-choice mode this is the one index whose choice is not cleared.
     */
    public final int position;
    /**
     * The dialog whose dataList and multiple-selection flag are read. Its runtime class must match
     * kind, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * The option that gets flipped. The clearing loop skips by index, not by this object, so the
     * option ends up as the only choice only when it is the entry at position in the owner's
     * dataList.
     */
    public final AutoCompleteModel model;
    /**
     * The adapter told to redraw after the change. Like owner, it is stored as Object and cast
     * back in the branch for the current kind.
     */
    public final Object holder;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int clickedPosition = this.position;
                app.ui.autocomplete.ChooseOptionBottomSheetDialog dialog = (app.ui.autocomplete.ChooseOptionBottomSheetDialog) this.owner;
                AutoCompleteModel clickedModel = this.model;
                app.ui.autocomplete.ChooseOptionBottomSheetDialog.OptionsAdapter optionsAdapter = (app.ui.autocomplete.ChooseOptionBottomSheetDialog.OptionsAdapter) this.holder;
                if (clickedPosition >= 0) {
                    // In single-choice mode, every entry except the tapped index is cleared. The
                    // size is read once and the loop visits 0 to size-1, so an empty list skips
                    // it, and a position at or past size clears every entry.
                    if (!dialog.getMultiple()) {
                        ArrayList<AutoCompleteModel> dataList = dialog.dataList;
                        int size = dataList.size();
                        if (size > 0) {
                            int index = 0;
                            while (true) {
                                int next = index + 1;
                                if (index != clickedPosition) {
                                    ArrayList<AutoCompleteModel> currentList = dialog.dataList;
                                    currentList.get(index).setChoice(false);
                                }
                                if (next >= size) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                    }
                    // Taking XOR with true negates the flag, so a tap always flips the tapped
                    // option. For example, with three options and A at 0 chosen, tapping C at 2
                    // clears A and B and turns C on. Tapping C again clears the others, which are
                    // already off, and turns C off, so nothing is chosen.
                    clickedModel.setChoice(clickedModel.getChoice() ^ true);
                    if (!dialog.getMultiple()) {
                        // The whole list is refreshed because the clearing loop may have changed
                        // any row, not only the tapped one.
                        optionsAdapter.notifyDataSetChanged();
                        ArrayList<AutoCompleteModel> dataList = dialog.dataList;
                        Iterator<AutoCompleteModel> iterator = dataList.iterator();
                        // The scan stops at the first chosen entry, so hasChoice is true only when
                        // some option is still chosen after the flip. In the example above, the
                        // first tap submits true and the second tap submits false.
                        boolean hasChoice = false;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (iterator.next().getChoice()) {
                                hasChoice = true;
                                break;
                            }
                        }
                        if (hasChoice) {
                            dialog.submitSelection(true);
                            return;
                        } else {
                            dialog.submitSelection(false);
                            return;
                        }
                    } else {
                        // In multiple-choice mode only the tapped row changed, so only that one
                        // item is refreshed. submitSelection always gets false here, whatever is
                        // chosen.
                        optionsAdapter.notifyItemRangeChanged(clickedPosition, 1, null);
                        dialog.submitSelection(false);
                        return;
                    }
                } else {
                    return;
                }
            }
            // This branch runs the same steps as kind 0 for the other dialog class. It reads the
            // isMultiple field directly and passes a second argument of false to submitSelection.
            case 1: {
                int clickedPosition = this.position;
                ChooseOptionBottomSheetDialog dialog = (ChooseOptionBottomSheetDialog) this.owner;
                AutoCompleteModel clickedModel = this.model;
                ChooseOptionBottomSheetDialog.OptionsAdapter optionsAdapter = (ChooseOptionBottomSheetDialog.OptionsAdapter) this.holder;
                if (clickedPosition >= 0) {
                    if (!dialog.isMultiple) {
                        ArrayList<AutoCompleteModel> dataList = dialog.dataList;
                        int size = dataList.size();
                        if (size > 0) {
                            int index = 0;
                            while (true) {
                                int next = index + 1;
                                if (index != clickedPosition) {
                                    ArrayList<AutoCompleteModel> currentList = dialog.dataList;
                                    currentList.get(index).setChoice(false);
                                }
                                if (next >= size) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                    }
                    clickedModel.setChoice(clickedModel.getChoice() ^ true);
                    if (!dialog.isMultiple) {
                        optionsAdapter.notifyDataSetChanged();
                        ArrayList<AutoCompleteModel> dataList = dialog.dataList;
                        Iterator<AutoCompleteModel> iterator = dataList.iterator();
                        boolean hasChoice = false;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (iterator.next().getChoice()) {
                                hasChoice = true;
                                break;
                            }
                        }
                        if (hasChoice) {
                            // The first argument follows the same rule as in kind 0: true only if
                            // an option is still chosen. The second argument is always false in
                            // this branch.
                            dialog.submitSelection(true, false);
                            return;
                        } else {
                            dialog.submitSelection(false, false);
                            return;
                        }
                    } else {
                        optionsAdapter.notifyItemRangeChanged(clickedPosition, 1, null);
                        dialog.submitSelection(false, false);
                        return;
                    }
                } else {
                    return;
                }
            }
            // This branch runs for kind 2 and also for any other kind value, and it reads the
            // multiple field of ChooseOptionBottomSheetDialog2. The steps and the arguments to
            // submitSelection are the same as in kind 1.
            default: {
                int clickedPosition = this.position;
                ChooseOptionBottomSheetDialog2 chooseOptionDialog = (ChooseOptionBottomSheetDialog2) this.owner;
                AutoCompleteModel clickedModel = this.model;
                ChooseOptionBottomSheetDialog2.ChoiceAdapter optionsAdapter = (ChooseOptionBottomSheetDialog2.ChoiceAdapter) this.holder;
                if (clickedPosition >= 0) {
                    // The clearing logic matches the other branches: every index except position
                    // is cleared, and the tapped model is flipped after the loop.
                    if (!chooseOptionDialog.multiple) {
                        ArrayList<AutoCompleteModel> dataList = chooseOptionDialog.dataList;
                        int size = dataList.size();
                        if (size > 0) {
                            int index = 0;
                            while (true) {
                                int next = index + 1;
                                if (index != clickedPosition) {
                                    ArrayList<AutoCompleteModel> currentList = chooseOptionDialog.dataList;
                                    currentList.get(index).setChoice(false);
                                }
                                if (next >= size) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                    }
                    clickedModel.setChoice(clickedModel.getChoice() ^ true);
                    if (!chooseOptionDialog.multiple) {
                        optionsAdapter.notifyDataSetChanged();
                        ArrayList<AutoCompleteModel> dataList = chooseOptionDialog.dataList;
                        Iterator<AutoCompleteModel> iterator = dataList.iterator();
                        boolean hasChoice = false;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (iterator.next().getChoice()) {
                                hasChoice = true;
                                break;
                            }
                        }
                        if (hasChoice) {
                            chooseOptionDialog.submitSelection(true, false);
                            return;
                        } else {
                            chooseOptionDialog.submitSelection(false, false);
                            return;
                        }
                    } else {
                        // As in the other branches, multiple-choice mode refreshes only the tapped
                        // row and reports false.
                        optionsAdapter.notifyItemRangeChanged(clickedPosition, 1, null);
                        chooseOptionDialog.submitSelection(false, false);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Builds a listener of kind 1, so onClick casts owner and holder to
     * ChooseOptionBottomSheetDialog and its OptionsAdapter.
     */
    public AutoCompleteClickListener(int position, ChooseOptionBottomSheetDialog chooseOptionBottomSheetDialog, AutoCompleteModel autoCompleteModel, ChooseOptionBottomSheetDialog.OptionsAdapter optionsAdapter) {
        this.kind = 1;
        this.position = position;
        this.owner = chooseOptionBottomSheetDialog;
        this.model = autoCompleteModel;
        this.holder = optionsAdapter;
    }

    /**
     * Builds a listener of kind 2, handled by the default branch for ChooseOptionBottomSheetDialog2.
     */
    public AutoCompleteClickListener(int position, ChooseOptionBottomSheetDialog2 chooseOptionDialog, AutoCompleteModel autoCompleteModel, ChooseOptionBottomSheetDialog2.ChoiceAdapter optionsAdapter) {
        this.kind = 2;
        this.position = position;
        this.owner = chooseOptionDialog;
        this.model = autoCompleteModel;
        this.holder = optionsAdapter;
    }

    /**
     * Builds a listener of kind 0 for the ChooseOptionBottomSheetDialog in this package. This is
     * the only kind whose submitSelection call takes a single argument.
     */
    public AutoCompleteClickListener(int position, app.ui.autocomplete.ChooseOptionBottomSheetDialog autoCompleteBottomSheetDialog, AutoCompleteModel autoCompleteModel, app.ui.autocomplete.ChooseOptionBottomSheetDialog.OptionsAdapter optionsAdapter) {
        this.kind = 0;
        this.position = position;
        this.owner = autoCompleteBottomSheetDialog;
        this.model = autoCompleteModel;
        this.holder = optionsAdapter;
    }
}
