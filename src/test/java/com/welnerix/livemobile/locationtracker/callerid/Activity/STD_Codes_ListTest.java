/*
 * Tests the STD code lookup screen, which searches by city name by default or, once the std tab is
 * tapped, by code. The @Before step builds a fresh activity for each test. search types into the
 * field and taps the button, and the checks then read the city view, the code view and the latest
 * toast.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STD_Codes_ListTest {
    /**
     * A new instance for each test, so the search mode and the shown result never carry over
     * between tests.
     */
    private STD_Codes_List screen;

    @Before
    public void start() {
        screen = Robolectric.buildActivity(STD_Codes_List.class).setup().get();
    }

    private void search(String text) {
        screen.searchInput.setText(text);
        screen.searchButton.performClick();
    }

    @Test
    public void cityGivesItsCodeAndCodeGivesItsCity() {
        // In city mode the field's suggestions hold one entry per name in std_cities. After the
        // std tab they hold one entry per code in std_codes.
        assertEquals(screen.getResources().getStringArray(R.array.std_cities).length,
                screen.searchInput.getAdapter().getCount());
        search("Agra");
        assertEquals("Agra", screen.cityNameView.getText().toString());
        assertEquals("562", screen.stdCodeValue.getText().toString());

        screen.stdTab.performClick();
        // The std tab switches searchMode to the string "std".
        assertEquals("std", screen.searchMode);
        assertEquals(screen.getResources().getIntArray(R.array.std_codes).length,
                screen.searchInput.getAdapter().getCount());
        // Searching code 145 names Ajmer and shows the code as typed.
        search("145");
        assertEquals("Ajmer", screen.cityNameView.getText().toString());
        assertEquals("145", screen.stdCodeValue.getText().toString());
        // A code that several places share names them all.
        search("44");
        assertEquals("Chengalpattu, Chennai, Kanchipuram, Madurantgam, Ponneri, Sriperumpudur, Tiruttani, Tiruvellore",
                screen.cityNameView.getText().toString());
    }

    @Test
    public void emptyFieldKeepsResultAndUnknownEntryClearsIt() {
        search("Agra");
        // An empty field only toasts a prompt and leaves Agra's 562 on screen.
        search("");
        assertEquals("Enter value first", ShadowToast.getTextOfLatestToast());
        assertEquals("562", screen.stdCodeValue.getText().toString());

        // An unknown city toasts No Data Found and clears both result views.
        search("Atlantis");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.stdCodeValue.getText().toString());
        assertEquals("", screen.cityNameView.getText().toString());

        screen.stdTab.performClick();
        // In code mode, a code that is not in the list gets the same toast, and an empty field
        // gets the same prompt as in city mode.
        search("011");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        search("");
        assertEquals("Enter value first", ShadowToast.getTextOfLatestToast());
    }
}
