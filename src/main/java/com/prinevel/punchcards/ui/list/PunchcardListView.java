package com.prinevel.punchcards.ui.list;

import com.prinevel.punchcards.core.StellarPunchcards;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

/**
 * Used by views to control the display of the list of punchcards
 */
public interface PunchcardListView extends EndlessView{

    /**
     * Shows an error message
     * @param message        the error message
     */
    void showError(String message);

    /**
     * Appends a subset of punchcard instances to the current punchcards list
     * @param punchcards     the punchcards list
     * @param totalCount     total count of entries on the server for the punchcards list
     */
    void appendPunchcards(List<StellarPunchcards.Model.PunchcardInstance> punchcards, int totalCount);

    /**
     * Shows the punchcard instances to the user
     * @param punchcards        the punchcards list
     * @param totalCount        total count of entries on the server for the punchcards list
     */
    void showPunchcards(List<StellarPunchcards.Model.PunchcardInstance> punchcards, int totalCount);
}
