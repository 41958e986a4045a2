/*
 * Shows a fixed table of countries and their international dialling codes as a scrolling list,
 * with a native ad banner and an optional quiz button. onCreate turns each pair of the table into
 * a key-value row that SimpleAdapter binds to the two text views of the row layout. Leaving by the
 * back arrow or the back key goes through onBackPressed, which closes the screen as the callback
 * of the interstitial ad flow. Rows appear in array order and are not searched or sorted; several
 * codes repeat, such as +1 for Canada and the United States.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.ads.AdHostActivity;
import app.navigation.BaseActivity;
import app.geo.cities.AppNavigator;

import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the countries with their international dialling (ISD) codes, one row each.
 */
public class ActivityISDCodes extends BaseActivity {

    /**
     * Country name and its dialling code, in display order.
     */
    public static final String[][] ISD_CODES = {
            {"Afghanistan", "+93"},
            {"Albania", "+355"},
            {"Algeria", "+213"},
            {"American Samoa", "+1684"},
            {"Andorra", "+376"},
            {"Angola", "+244"},
            {"Anguilla", "+1264"},
            {"Antigua and Barbuda", "+1268"},
            {"Argentina", "+54"},
            {"Armenia", "+374"},
            {"Aruba", "+297"},
            {"Australia", "+61"},
            {"Austria", "+43"},
            {"Azerbaijan", "+994"},
            {"Bahamas", "+1242"},
            {"Bahrain", "+973"},
            {"Bangladesh", "+880"},
            {"Barbados", "+1246"},
            {"Belarus", "+375"},
            {"Belgium", "+32"},
            {"Belize", "+501"},
            {"Benin", "+229"},
            {"Bermuda", "+1441"},
            {"Bhutan", "+975"},
            {"Bolivia", "+591"},
            {"Bosnia and Herzegovina", "+387"},
            {"Botswana", "+267"},
            {"Brazil", "+55"},
            {"British Virgin Islands", "+1284"},
            {"Brunei", "+673"},
            {"Bulgaria", "+359"},
            {"Burkina Faso", "+226"},
            {"Burundi", "+257"},
            {"Cambodia", "+855"},
            {"Cameroon", "+237"},
            {"Canada", "+1"},
            {"Cape Verde", "+238"},
            {"Cayman Islands", "+1345"},
            {"Central African Republic", "+236"},
            {"Chad", "+235"},
            {"Chile", "+56"},
            {"China", "+86"},
            {"Colombia", "+57"},
            {"Comoros", "+269"},
            {"Congo", "+242"},
            {"Congo (DR)", "+243"},
            {"Cook Islands", "+682"},
            {"Costa Rica", "+506"},
            {"Cote d'Ivoire", "+225"},
            {"Croatia", "+385"},
            {"Cuba", "+53"},
            {"Cyprus", "+357"},
            {"Czech Republic", "+420"},
            {"Denmark", "+45"},
            {"Djibouti", "+253"},
            {"Dominica", "+1767"},
            {"Dominican Republic", "+1809"},
            {"Ecuador", "+593"},
            {"Egypt", "+20"},
            {"El Salvador", "+503"},
            {"Equatorial Guinea", "+240"},
            {"Eritrea", "+291"},
            {"Estonia", "+372"},
            {"Eswatini", "+268"},
            {"Ethiopia", "+251"},
            {"Falkland Islands", "+500"},
            {"Faroe Islands", "+298"},
            {"Fiji", "+679"},
            {"Finland", "+358"},
            {"France", "+33"},
            {"French Guiana", "+594"},
            {"French Polynesia", "+689"},
            {"Gabon", "+241"},
            {"Gambia", "+220"},
            {"Georgia", "+995"},
            {"Germany", "+49"},
            {"Ghana", "+233"},
            {"Gibraltar", "+350"},
            {"Greece", "+30"},
            {"Greenland", "+299"},
            {"Grenada", "+1473"},
            {"Guadeloupe", "+590"},
            {"Guam", "+1671"},
            {"Guatemala", "+502"},
            {"Guinea", "+224"},
            {"Guinea-Bissau", "+245"},
            {"Guyana", "+592"},
            {"Haiti", "+509"},
            {"Honduras", "+504"},
            {"Hong Kong", "+852"},
            {"Hungary", "+36"},
            {"Iceland", "+354"},
            {"India", "+91"},
            {"Indonesia", "+62"},
            {"Iran", "+98"},
            {"Iraq", "+964"},
            {"Ireland", "+353"},
            {"Israel", "+972"},
            {"Italy", "+39"},
            {"Jamaica", "+1876"},
            {"Japan", "+81"},
            {"Jordan", "+962"},
            {"Kazakhstan", "+7"},
            {"Kenya", "+254"},
            {"Kiribati", "+686"},
            {"Kuwait", "+965"},
            {"Kyrgyzstan", "+996"},
            {"Laos", "+856"},
            {"Latvia", "+371"},
            {"Lebanon", "+961"},
            {"Lesotho", "+266"},
            {"Liberia", "+231"},
            {"Libya", "+218"},
            {"Liechtenstein", "+423"},
            {"Lithuania", "+370"},
            {"Luxembourg", "+352"},
            {"Macau", "+853"},
            {"Madagascar", "+261"},
            {"Malawi", "+265"},
            {"Malaysia", "+60"},
            {"Maldives", "+960"},
            {"Mali", "+223"},
            {"Malta", "+356"},
            {"Marshall Islands", "+692"},
            {"Martinique", "+596"},
            {"Mauritania", "+222"},
            {"Mauritius", "+230"},
            {"Mexico", "+52"},
            {"Micronesia", "+691"},
            {"Moldova", "+373"},
            {"Monaco", "+377"},
            {"Mongolia", "+976"},
            {"Montenegro", "+382"},
            {"Montserrat", "+1664"},
            {"Morocco", "+212"},
            {"Mozambique", "+258"},
            {"Myanmar", "+95"},
            {"Namibia", "+264"},
            {"Nauru", "+674"},
            {"Nepal", "+977"},
            {"Netherlands", "+31"},
            {"New Caledonia", "+687"},
            {"New Zealand", "+64"},
            {"Nicaragua", "+505"},
            {"Niger", "+227"},
            {"Nigeria", "+234"},
            {"North Korea", "+850"},
            {"North Macedonia", "+389"},
            {"Norway", "+47"},
            {"Oman", "+968"},
            {"Pakistan", "+92"},
            {"Palau", "+680"},
            {"Palestine", "+970"},
            {"Panama", "+507"},
            {"Papua New Guinea", "+675"},
            {"Paraguay", "+595"},
            {"Peru", "+51"},
            {"Philippines", "+63"},
            {"Poland", "+48"},
            {"Portugal", "+351"},
            {"Puerto Rico", "+1787"},
            {"Qatar", "+974"},
            {"Reunion", "+262"},
            {"Romania", "+40"},
            {"Russia", "+7"},
            {"Rwanda", "+250"},
            {"Saint Kitts and Nevis", "+1869"},
            {"Saint Lucia", "+1758"},
            {"Saint Vincent and the Grenadines", "+1784"},
            {"Samoa", "+685"},
            {"San Marino", "+378"},
            {"Sao Tome and Principe", "+239"},
            {"Saudi Arabia", "+966"},
            {"Senegal", "+221"},
            {"Serbia", "+381"},
            {"Seychelles", "+248"},
            {"Sierra Leone", "+232"},
            {"Singapore", "+65"},
            {"Slovakia", "+421"},
            {"Slovenia", "+386"},
            {"Solomon Islands", "+677"},
            {"Somalia", "+252"},
            {"South Africa", "+27"},
            {"South Korea", "+82"},
            {"South Sudan", "+211"},
            {"Spain", "+34"},
            {"Sri Lanka", "+94"},
            {"Sudan", "+249"},
            {"Suriname", "+597"},
            {"Sweden", "+46"},
            {"Switzerland", "+41"},
            {"Syria", "+963"},
            {"Taiwan", "+886"},
            {"Tajikistan", "+992"},
            {"Tanzania", "+255"},
            {"Thailand", "+66"},
            {"Timor-Leste", "+670"},
            {"Togo", "+228"},
            {"Tonga", "+676"},
            {"Trinidad and Tobago", "+1868"},
            {"Tunisia", "+216"},
            {"Turkey", "+90"},
            {"Turkmenistan", "+993"},
            {"Turks and Caicos Islands", "+1649"},
            {"Tuvalu", "+688"},
            {"Uganda", "+256"},
            {"Ukraine", "+380"},
            {"United Arab Emirates", "+971"},
            {"United Kingdom", "+44"},
            {"United States", "+1"},
            {"Uruguay", "+598"},
            {"Uzbekistan", "+998"},
            {"Vanuatu", "+678"},
            {"Vatican City", "+39"},
            {"Venezuela", "+58"},
            {"Vietnam", "+84"},
            {"Yemen", "+967"},
            {"Zambia", "+260"},
            {"Zimbabwe", "+263"},
    };

    /**
     * Kept as a field after onCreate looks it up; it holds the list whose adapter carries every
     * row of the table.
     */
    public ListView codeList;

    /**
     * Order matters here: the layout must be set before any findViewById, or the lookups below
     * return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id looked up below: ad_native_banner, ivback, ivQureka
        // and isd_list.
        setContentView(R.layout.activity_isd_codes);
        // The banner slot is handed to the ad host as soon as the layout exists; what it shows is
        // decided by AdHostActivity.
        AdHostActivity.getInstance(this).loadNativeBanner(findViewById(R.id.ad_native_banner));
        // The on-screen arrow calls onBackPressed rather than finish, so it takes the same ad path
        // as the back key.
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The quiz button is made visible and wired only when the flag is exactly 1; for any other
        // value its visibility stays as the layout sets it.
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(view -> AppNavigator.openQureka(ActivityISDCodes.this));
        }

        // One map per country, built fresh on each create; with an empty table the list would
        // simply show no rows.
        List<Map<String, String>> rows = new ArrayList<>();
        // Each entry holds the name at index 0 and the code at index 1; an entry with fewer than
        // two elements would throw here.
        for (String[] entry : ISD_CODES) {
            Map<String, String> row = new HashMap<>();
            // These keys must match the from array given to SimpleAdapter below; a mismatched key
            // leaves that text view empty rather than failing.
            row.put("country", entry[0]);
            row.put("code", entry[1]);
            // Rows are added in table order, so the list shows countries in the order the table
            // stores them; key order inside each HashMap does not matter because the adapter reads
            // by key.
            rows.add(row);
        }
        codeList = findViewById(R.id.isd_list);
        // SimpleAdapter pairs from and to by position: country goes to country_name and code to
        // country_code, so the Albania row shows +355.
        codeList.setAdapter(new SimpleAdapter(this, rows, R.layout.item_isd_code,
                new String[]{"country", "code"}, new int[]{R.id.country_name, R.id.country_code}));
    }

    /**
     * Shared by the back key and the arrow. The screen is not finished directly; finish is handed
     * to the ad host as the callback, together with an empty string and the shared back counter,
     * so the screen closes when the ad flow calls back.
     */
    @Override
    public void onBackPressed() {
        AdHostActivity.getInstance(this).showInterstitial(this, () -> finish(), "", AdHostActivity.backAdCounter);
    }
}
