/*
 * Responds to a choice in a spinner of sub-category options by rebuilding the option lists for one
 * form row, storing the chosen label and sub-category id on that row, then showing, requiring,
 * hiding or clearing other rows of the owner's details list by fixed category codes. Mode 0 goes
 * through DetailsForm's static accessors and picks one of two rule tables by the owner's catalog
 * key; other modes use the owner's fields directly and apply rules only to category "01". A
 * refresh is requested only when the chosen label differs from one remembered on the owner, which
 * is then updated.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.OtherDetails;

import java.util.ArrayList;

/**
 * Each instance is tied to one row index and one spinner holder, so every spinner needs its own
 * listener built with the index of the row it edits; sharing one listener between rows would write
 * every selection into the same row. The owner is held by reference, so every read and write in
 * the handler goes straight to the owner's live lists and remembered values, and the changes are
 * visible to the owner as soon as the handler returns.
 */
public class SubCategoryListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the rule set used by the handler. Only the value 0 is tested; every other value,
     * whether 1, 2 or negative, runs the default block, which works on the owner's bold option
     * list and the holder's bold spinner instead of the dropdown list and the ordinary spinner.
     * The field is final and set only in the constructor, so a listener keeps the same rule set
     * for its whole life.
     */
    public final int mode;

    /**
     * Entry point for each selection change. The selected index is taken from the holder's spinner
     * rather than from the event arguments, so the holder must carry the very spinner this
     * listener is attached to, or the stored choice would come from another widget. Work happens
     * in three steps in a fixed order: rebuild the option and id lists, copy the selected pair
     * into the row, then apply visibility rules to other rows and maybe refresh. The rules depend
     * on the id written in the second step, so that step must stay first.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Shared loop counter for the option scan and most row loops in both modes. Each loop sets
        // it back to 0 before use, so the count left over from the option scan never leaks into a
        // later row loop, and reusing it across branches is harmless.
        int i;
        // Only two outcomes exist: case 0 and everything else. Case 0 has no break; it is kept
        // from falling into the default block only because every path inside it ends in a return.
        // Any new path added to case 0 must also end in a return or break, otherwise the category
        // "01" rules and the bold list rebuild of the default block would run straight after it on
        // the same event.
        switch (this.mode) {
            // Case 0 reaches the owner only through static DetailsForm accessors that take the
            // owner as their first argument, and reads the spinner through
            // DetailsForm.SpinnerHolder.getSpinner, so any change to where the owner keeps these
            // lists must go through those accessors to stay in step with this path.
            case 0:
                // A fresh list replaces the owner's dropdown option list on every event, so
                // options built for another row's category never survive into this one; whatever
                // reads the owner's options afterwards sees only entries for this row's category.
                // Entries are appended below in the order of the owner's other-details list, which
                // fixes the index each option gets and therefore the meaning of each spinner
                // position.
                DetailsForm.setDropdownOptions(this.owner, new ArrayList());
                // "Select" sits at index 0 as the placeholder, so spinner position 0 always means
                // no real choice. Paired with the empty string at index 0 of the id list, it
                // leaves the row's sub-category id empty when the placeholder is chosen, and the
                // empty-id rule paths further down treat that as the nothing-chosen state that
                // shows every governed row again.
                DetailsForm.getDropdownOptions(this.owner).add("Select");
                // Holds sub-category ids in step with the option labels: index k here is the id
                // for the label at index k of the owner's option list. The empty string at index 0
                // pairs with the "Select" placeholder, so both lists always have the same length
                // and one spinner position indexes both safely.
                ArrayList<String> spinnerValues = new ArrayList();
                spinnerValues.add("");
                // Scans every other-details entry and keeps those whose category id exactly
                // matches the row's, using equals, so this match is case-sensitive unlike the rule
                // checks below. Example: entries (05, 05001, "A"), (04, 04001, "B") and (05,
                // 05004, "C") with a row of category 05 give options ["Select", "A", "C"] and ids
                // ["", "05001", "05004"]. An empty other-details list, or one with no entry of
                // this category, leaves only the placeholder in both lists.
                for (i = 0; i < DetailsForm.getOtherDetails(this.owner).size(); i++) {
                    // Each other-details entry must have a non-null category id, since equals is
                    // called on it, and the row at position must exist in the owner's details
                    // list. The row's category id is read again on every pass, so it is the row's
                    // current category that decides which options are kept.
                    if (((OtherDetails) DetailsForm.getOtherDetails(this.owner).get(i)).getCatId().equals(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getCatId())) {
                        // Label and id are appended in the same iteration, which is what keeps the
                        // two lists aligned; appending to only one of them, or filtering them
                        // under different conditions, would pair a label with another entry's id
                        // and store the wrong id on the row.
                        DetailsForm.getDropdownOptions(this.owner).add(((OtherDetails) DetailsForm.getOtherDetails(this.owner).get(i)).getValue());
                        spinnerValues.add(((OtherDetails) DetailsForm.getOtherDetails(this.owner).get(i)).getSubCatId());
                    }
                }
                // Copies the choice into the row only when at least one real option exists. With
                // no match the lists hold only the placeholder, the row's stored label and id stay
                // as they were, and the rules below act on the previous id, which must then
                // already be non-null. Using the example above, spinner position 2 stores value
                // "C" and id "05004"; position 0 stores "Select" and an empty id. The spinner must
                // list exactly these entries in this order, or a position can pick the wrong pair
                // or run past the end.
                if (DetailsForm.getDropdownOptions(this.owner).size() > 1) {
                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).setValue((String) DetailsForm.getDropdownOptions(this.owner).get(DetailsForm.SpinnerHolder.getSpinner(this.holder).getSelectedItemPosition()));
                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).setSelectedSubCatId((String) spinnerValues.get(DetailsForm.SpinnerHolder.getSpinner(this.holder).getSelectedItemPosition()));
                }
                // Show or hide the dependent fields according to the chosen sub-category
                if (!DetailsForm.getCatalogKey(this.owner).equals("19")) {
                    // Runs for every catalog key other than "19"; the key must be non-null, since
                    // equals is called on it. In this table category 05 governs rows 06, 07, 08,
                    // 39 to 44 and 46, while category 04 governs rows 16, 27 to 38 and 45. The row
                    // at position is itself 05 or 04 and neither code appears in its own group, so
                    // the loops below never hide or clear the row that raised the event.
                    if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getCatId().equalsIgnoreCase("05")) {
                        // Sub-category 05004 hides and clears row 08 and makes rows 06, 07, 39 to
                        // 44 and 46 visible and mandatory. Example: a form holding rows 06, 07 and
                        // 08 ends with 06 and 07 shown and required, and 08 hidden, optional and
                        // empty. Each sub-category path ends in a return, so at most one rule set
                        // runs per event and the later checks are never reached.
                        if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05004")) {
                            // Walks every row of the owner's details list, not only visible ones,
                            // so a row of a governed category is updated wherever it sits. A row
                            // whose category id matches none of the tests is skipped unchanged,
                            // and a category id that appears on several rows gets the same
                            // treatment at each occurrence. Every row's category id must be
                            // non-null, since equalsIgnoreCase is called on it.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Hiding also wipes the row's stored id and value, and making it
                                // visible again later does not bring them back. Example: choosing
                                // 05004 and then 05005 leaves row 08 visible and mandatory again
                                // but with an empty value, so the user must answer it anew.
                                // Clearing on hide means a hidden row never keeps an earlier
                                // answer.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // Compares the owner's remembered query value with the row's new
                            // label, ignoring case. The remembered value must be non-null, since
                            // the method is called on it; a null row value compares unequal and so
                            // triggers a refresh. When the two match, for example when the same
                            // option is reported again, nothing is refreshed, which stops repeated
                            // events from refreshing over and over.
                            if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                // The refresh is requested before the new label is remembered, so
                                // while it runs the owner still holds the previous query value.
                                // The visibility and mandatory flags set by the loop above are
                                // already in place when it is called, which is why the loop must
                                // stay ahead of this call.
                                this.owner.refresh();
                                // Remembering the label closes the guard: the next event with the
                                // same label compares equal and skips the refresh. Example:
                                // remembered "A" and chosen "C" give a refresh and store "C"; a
                                // second event choosing "C" then changes no flags that differ and
                                // requests nothing.
                                DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            // Reached when the label is unchanged; the flag changes made by the
                            // loop stay in the model even though no refresh is requested for them.
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05005")) {
                            // Sub-category 05005 mirrors 05004 with rows 07 and 08 swapped: row 07
                            // is hidden, made optional and emptied, while 08, 06, 39 to 44 and 46
                            // become visible and mandatory. A row cleared by an earlier 05004
                            // choice, such as 08, comes back visible and required but with an
                            // empty value and id.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Row 07 is tested first here and row 08 in 05004, but each row
                                // carries one category id and matches at most one test, so the
                                // order of the tests never changes the result.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // The guard compares labels, not ids: two options whose text is equal
                            // when case is ignored count as no change even if their ids differ, so
                            // switching between them in a category 05 row requests no refresh
                            // although the flags above may have changed.
                            if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05001") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05002") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05003")) {
                            // Sub-categories 05001, 05002 and 05003 share one rule: every row of
                            // this table's category 05 group, 06 to 08, 39 to 44 and 46, is
                            // hidden, made optional and emptied. Unlike 05004 and 05005, nothing
                            // is made visible, so answers already entered in any of these rows are
                            // lost at once and must be re-entered if a later choice shows them
                            // again.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Ten category ids are tested in this chain; a row of any other
                                // category, including the 04 group, is left exactly as it was.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                }
                            }
                            // The rows were hidden and cleared before this comparison, so even
                            // when no refresh follows because the label is unchanged, the cleared
                            // flags and values stay in the model.
                            if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                            // An empty id means the placeholder is chosen, or the row had no id
                            // yet and no options were found. Every row of the 05 group is then
                            // made visible and mandatory again. Values and ids cleared by earlier
                            // choices are not restored, so those rows return empty and required.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Only the visible and mandatory flags are set in this path; no id
                                // or value is written, so rows that were never hidden keep
                                // whatever the user had entered.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // With the placeholder chosen and options present, the row's label is
                            // the text "Select", so the guard compares the remembered query value
                            // with that text; coming from a real option the two differ and a
                            // refresh runs, while reselecting the placeholder again does not.
                            if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        }
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getCatId().equalsIgnoreCase("04")) {
                        // Category 04 in this table: sub-category 04004 makes rows 16, 27 to 38
                        // and 45 visible and mandatory without clearing anything, so values
                        // already in those rows are kept. The category 05 rows are not tested on
                        // this path and keep their current state.
                        if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04004")) {
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Row 33 is tested last in this chain, after 45, but because each
                                // row matches at most one category id the order of the tests does
                                // not change the outcome.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("33")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // Category 04 paths guard with the owner's query label rather than its
                            // query value, so the two categories remember their last choice
                            // separately: a choice in a 04 row never makes a later 05 choice look
                            // unchanged, and the reverse holds too. The remembered label must be
                            // non-null, since the method is called on it.
                            if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                            // Sub-category 04005 shows the same rows as 04004 except 33, which is
                            // not in this list and keeps whatever state it had. Example: after
                            // 04001 hid and cleared row 33, choosing 04005 makes 16, 27 to 32, 34
                            // to 38 and 45 visible and mandatory while 33 stays hidden; choosing
                            // 04004 instead would show it.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Nothing is cleared on this path, so a row that was hidden and
                                // emptied by an earlier 04001 to 04003 choice comes back visible
                                // and required with an empty value.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // Same label guard as for 04004; both sub-categories compare against
                            // and update the one remembered query label, so switching between them
                            // refreshes only when their labels differ, ignoring case.
                            if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04001") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04002") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04003")) {
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Fourteen category ids are tested here, the whole 04 group; rows
                                // of the 05 group and of any other category are not touched by a
                                // 04 choice.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("33")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                                }
                            }
                            // The guard runs after the rows are already hidden and cleared, so the
                            // model changes even when no refresh follows; only the refresh call
                            // itself depends on the label having changed since the last category
                            // 04 event.
                            if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                            // Placeholder choice for category 04: rows 16, 27 to 38 and 45 become
                            // visible and mandatory again, including 33, but any ids and values
                            // wiped by an earlier 04001 to 04003 choice stay empty.
                            for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                                // Only flags are set here, so rows never hidden before keep the
                                // values already entered in them.
                                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("33")) {
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                    ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                                }
                            }
                            // With the placeholder chosen and options present, the row's label is
                            // "Select", so returning to the placeholder from a real option counts
                            // as a change and refreshes once.
                            if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                                this.owner.refresh();
                                DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                                return;
                            }
                            return;
                        }
                    }
                    // Reached when the row is in category 05 or 04 but its id matches none of the
                    // listed sub-categories, or when the row is in any other category. Only the
                    // row's own label and id, written earlier, have changed; no other row is
                    // touched and no refresh is requested. Example: a row of category 12 choosing
                    // any option just stores it and returns.
                    return;
                }
                // Catalog key "19" uses a second table. Its 05 group is larger, 06 to 08 and 33 to
                // 46, taking over 33 to 38 and 45 from the 04 group, which shrinks to 16 and 27 to
                // 32. childCount is another loop counter; some loops in this table use it and
                // others use i, with no difference in behaviour since each loop starts from 0.
                int childCount;
                // As in the other table, the row at position is itself category 05 and no loop
                // below targets 05, so the row raising the event is never hidden or cleared by its
                // own rule.
                if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getCatId().equalsIgnoreCase("05")) {
                    // Sub-category 05004 hides and clears row 08 and shows and requires 06, 07 and
                    // 33 to 46. Compared with the other table it also turns on rows 33 to 38 and
                    // 45, which belong to this group only under key "19".
                    if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05004")) {
                        for (childCount = 0; childCount < DetailsForm.getDetails(this.owner).size(); childCount++) {
                            // Row 08 is the only one cleared on this path; the other matched rows
                            // keep their values while being made visible, so answers entered
                            // before this choice survive unless an earlier hide already wiped
                            // them.
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("08")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("07")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("06")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("34")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("35")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("36")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("37")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("38")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("40")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("41")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("42")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("43")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("44")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("45")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("33")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("46")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("39")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            }
                        }
                        // Same query value guard as in the other table: the two tables differ in
                        // which rows they touch but remember the last category 05 label in the
                        // same place on the owner.
                        if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05005")) {
                        // Sub-category 05005 under key "19": row 07 is hidden, made optional and
                        // emptied, while 06, 08 and 33 to 46 are shown and required. Example: with
                        // rows 07, 08 and 35 present, 07 ends hidden and empty while 08 and 35 end
                        // visible and mandatory.
                        for (childCount = 0; childCount < DetailsForm.getDetails(this.owner).size(); childCount++) {
                            // Each row carries one category id and matches at most one test, so
                            // the order of the seventeen tests here does not affect the result.
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("07")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("08")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("06")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("34")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("35")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("36")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("37")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("38")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("40")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("41")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("42")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("43")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("44")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("45")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("33")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("46")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("39")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            }
                        }
                        // The guard compares without case: options labelled "a" and "A" count as
                        // the same choice and switching between them does not refresh, even if the
                        // flags above changed.
                        if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05001") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05002") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("05003")) {
                        // 05001, 05002 and 05003 hide, unrequire and empty every row of this
                        // table's 05 group, 06 to 08 and 33 to 46, seventeen categories in all.
                        // Under key "19" this wipes rows 33 to 38 and 45 too, which the other
                        // table leaves to category 04.
                        for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                            // The chain tests 45 before 44, but since a row matches at most one
                            // category id, the order of the tests does not change which rows are
                            // hidden.
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("33")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            }
                        }
                        // The hide runs before the guard, so the cleared values and flags are in
                        // place even if the label has not changed and no refresh follows.
                        if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        // Placeholder case under key "19": all seventeen categories of the 05
                        // group are made visible and mandatory again, with no values restored, so
                        // rows wiped earlier come back empty and now required.
                        for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                            // Only flags are set here; rows never hidden before keep the values
                            // already entered in them.
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("06")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("07")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("08")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("34")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("35")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("36")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("37")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("38")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("40")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("41")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("42")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("43")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("44")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("45")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("33")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("46")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("39")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            }
                        }
                        // Reselecting the placeholder from a real option changes the stored label
                        // to "Select" and so triggers a refresh; reselecting it again compares
                        // equal and does not.
                        if (!DetailsForm.getQueryValue(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryValue(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else {
                        // Any other 05 sub-category id leaves every other row untouched and
                        // requests no refresh; only the label and id stored on the row earlier
                        // have changed.
                        return;
                    }
                } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getCatId().equalsIgnoreCase("04")) {
                    // Category 04 under key "19" governs only rows 16 and 27 to 32. Rows 33 to 38
                    // and 45 are missing here because this table gives them to category 05, so a
                    // 04 choice never changes them under this key.
                    if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04004")) {
                        // Sub-category 04004 shows and requires rows 16 and 27 to 32 and clears
                        // nothing, so values already in them are kept.
                        for (childCount = 0; childCount < DetailsForm.getDetails(this.owner).size(); childCount++) {
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("16")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("27")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("28")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("29")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("30")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("31")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("32")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            }
                        }
                        // Category 04 remembers its last choice in the query label, separate from
                        // the query value used by the category 05 paths, so choices in the two
                        // categories never suppress each other's refresh.
                        if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                        // 04005 applies exactly the same rows and flags as 04004 in this table, so
                        // the two differ only in the id and label stored on the row; switching
                        // between them refreshes only if their labels differ, ignoring case.
                        for (childCount = 0; childCount < DetailsForm.getDetails(this.owner).size(); childCount++) {
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("16")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("27")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("28")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("29")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("30")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("31")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).getCatId().equalsIgnoreCase("32")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(childCount)).setIsMandatory("Y");
                            }
                        }
                        if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04001") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04002") || ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("04003")) {
                        // 04001, 04002 and 04003 hide rows 16 and 27 to 32, make them optional and
                        // wipe their ids and values; nothing is shown, and the rows owned by
                        // category 05 in this table are not touched.
                        for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("N");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setSelectedSubCatId("");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setValue("");
                            }
                        }
                        // The cleared rows stay cleared even when the label matches the remembered
                        // one and no refresh is requested.
                        if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        // Placeholder for category 04 under key "19": rows 16 and 27 to 32 are
                        // shown and required again, without their earlier values if an 04001 to
                        // 04003 choice wiped them.
                        for (i = 0; i < DetailsForm.getDetails(this.owner).size(); i++) {
                            if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("16")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("27")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("28")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("29")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("30")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("31")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            } else if (((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).getCatId().equalsIgnoreCase("32")) {
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsVisible("Y");
                                ((BaselineDetails) DetailsForm.getDetails(this.owner).get(i)).setIsMandatory("Y");
                            }
                        }
                        // With options present the row's label is "Select" here, so coming back to
                        // the placeholder from a real option refreshes once.
                        if (!DetailsForm.getQueryLabel(this.owner).equalsIgnoreCase(((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue())) {
                            this.owner.refresh();
                            DetailsForm.setQueryLabel(this.owner, ((BaselineDetails) DetailsForm.getDetails(this.owner).get(this.position)).getValue());
                            return;
                        }
                        return;
                    } else {
                        // Unlisted 04 sub-category: no other row changes and no refresh is
                        // requested.
                        return;
                    }
                } else {
                    // Rows of any category other than 05 and 04 have no rules under key "19"
                    // either; the handler returns after storing the selection.
                    return;
                }
            // Non-zero modes use the owner's fields directly: the bold option list, the
            // other-details and details lists, the holder's bold spinner, the remembered text
            // value and the adapter. The list building mirrors case 0, so the same index rule
            // holds: position k on the bold spinner pairs the label at k with the id at k.
            default:
                // Replaced on every event so the bold list holds only options of this row's
                // category; "Select" at index 0 pairs with the empty id at index 0 of sub, making
                // position 0 the no-choice state.
                this.owner.boldDropdownOptions = new ArrayList();
                this.owner.boldDropdownOptions.add("Select");
                ArrayList<String> sub = new ArrayList();
                sub.add("");
                // Same exact-match scan as in case 0, appending label and id together so the two
                // lists stay aligned. Example: entries (01, 01001, "Yes") and (01, 01002, "No")
                // for a row of category 01 give options ["Select", "Yes", "No"] and ids ["",
                // "01001", "01002"].
                for (i = 0; i < this.owner.otherDetails.size(); i++) {
                    if (((OtherDetails) this.owner.otherDetails.get(i)).getCatId().equals(((BaselineDetails) this.owner.details.get(this.position)).getCatId())) {
                        this.owner.boldDropdownOptions.add(((OtherDetails) this.owner.otherDetails.get(i)).getValue());
                        sub.add(((OtherDetails) this.owner.otherDetails.get(i)).getSubCatId());
                    }
                }
                // The two lists grow together, so both size checks pass or fail as one; at least
                // one real option must exist before the selection is copied. The id is written
                // before the label here, the reverse of case 0, which makes no difference since
                // both come from the same position. With the example above, bold spinner position
                // 2 stores id "01002" and label "No".
                if (this.owner.boldDropdownOptions.size() > 1 && sub.size() > 1) {
                    ((BaselineDetails) this.owner.details.get(this.position)).setSelectedSubCatId((String) sub.get(this.holder.boldSpinner.getSelectedItemPosition()));
                    ((BaselineDetails) this.owner.details.get(this.position)).setValue((String) this.owner.boldDropdownOptions.get(this.holder.boldSpinner.getSelectedItemPosition()));
                }
                // Only category 01 has rules in this mode; a row of any other category just keeps
                // the stored selection and returns with no refresh.
                if (((BaselineDetails) this.owner.details.get(this.position)).getCatId().equalsIgnoreCase("01")) {
                    // Id 01002, or an empty id from the placeholder, hides every row except those
                    // of categories 01 and 55, makes them optional and wipes their ids and values.
                    // Example: rows 01, 02, 55 and 60 leave 01 and 55 untouched while 02 and 60
                    // end hidden and empty.
                    if (((BaselineDetails) this.owner.details.get(this.position)).getSelectedSubCatId().equalsIgnoreCase("01002") || ((BaselineDetails) this.owner.details.get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        for (i = 0; i < this.owner.details.size(); i++) {
                            // Rows of category 01 are skipped so the row raising the event is
                            // never hidden, and rows of category 55 are left as they are in this
                            // mode whatever is chosen.
                            if (!((BaselineDetails) this.owner.details.get(i)).getCatId().equalsIgnoreCase("01")) {
                                if (!((BaselineDetails) this.owner.details.get(i)).getCatId().equalsIgnoreCase("55")) {
                                    ((BaselineDetails) this.owner.details.get(i)).setIsVisible("N");
                                    ((BaselineDetails) this.owner.details.get(i)).setIsMandatory("N");
                                    ((BaselineDetails) this.owner.details.get(i)).setSelectedSubCatId("");
                                    ((BaselineDetails) this.owner.details.get(i)).setValue("");
                                }
                            }
                        }
                        // The remembered text value must be non-null, since the method is called
                        // on it. When it differs from the row's label, ignoring case, the whole
                        // adapter is refreshed and then the label is remembered, so a repeated
                        // event with the same label skips the refresh.
                        if (!this.owner.textValue.equalsIgnoreCase(((BaselineDetails) this.owner.details.get(this.position)).getValue())) {
                            // refreshAll runs before the text value is updated, so during the
                            // refresh the owner still holds the previous label; the hidden and
                            // cleared rows are already in place.
                            this.owner.adapter.refreshAll();
                            this.owner.textValue = ((BaselineDetails) this.owner.details.get(this.position)).getValue();
                            return;
                        }
                        // Label unchanged: the rows were still hidden and cleared above, but no
                        // refresh is requested.
                        return;
                    } else if (((BaselineDetails) this.owner.details.get(this.position)).getSelectedSubCatId().equalsIgnoreCase("01001") || ((BaselineDetails) this.owner.details.get(this.position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        // Id 01001 makes every row other than categories 01 and 55 visible and
                        // mandatory, but does not restore ids or values wiped by an earlier 01002
                        // choice; those rows come back empty and required.
                        for (i = 0; i < this.owner.details.size(); i++) {
                            if (!((BaselineDetails) this.owner.details.get(i)).getCatId().equalsIgnoreCase("01")) {
                                if (!((BaselineDetails) this.owner.details.get(i)).getCatId().equalsIgnoreCase("55")) {
                                    ((BaselineDetails) this.owner.details.get(i)).setIsVisible("Y");
                                    ((BaselineDetails) this.owner.details.get(i)).setIsMandatory("Y");
                                }
                            }
                        }
                        // Same refresh guard as the hiding path, sharing the one remembered text
                        // value, so a switch between 01001 and 01002 refreshes whenever their
                        // labels differ.
                        if (!this.owner.textValue.equalsIgnoreCase(((BaselineDetails) this.owner.details.get(this.position)).getValue())) {
                            this.owner.adapter.refreshAll();
                            this.owner.textValue = ((BaselineDetails) this.owner.details.get(this.position)).getValue();
                            return;
                        }
                        return;
                    } else {
                        // Any other category 01 id changes no rows and requests no refresh; only
                        // the row's own label and id were updated.
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Nothing is done when the selection is cleared; the row keeps the label and id stored by the
     * last selection event, and no visibility or mandatory flags change.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Form whose lists, remembered values and refresh methods this listener reads and updates;
     * final, so it stays the same form for the listener's whole life.
     */
    public final DetailsForm owner;
    /**
     * Index into the owner's details list of the row this spinner edits; it must stay a valid
     * index for that list while the listener is attached, since every event reads and writes that
     * row directly.
     */
    public final int position;
    /**
     * Holder of the spinner whose selected position is read: the spinner returned by
     * DetailsForm.SpinnerHolder.getSpinner in mode 0 and the bold spinner in other modes. That
     * spinner's item positions must match the option lists built in the handler.
     */
    public final DetailsForm.SpinnerHolder holder;

    /**
     * Stores its four arguments unchanged; no check is made on the index or mode, so an
     * out-of-range index first surfaces when a selection event reads the row.
     */
    public SubCategoryListener(DetailsForm owner, int position, DetailsForm.SpinnerHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}
