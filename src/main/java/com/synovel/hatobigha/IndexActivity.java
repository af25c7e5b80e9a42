/*
 * Runs the single screen of a two-unit area converter: an on-screen keypad writes into an input
 * field that has a text watcher attached, and handleInputChange turns the input into the result
 * view with one fixed rate. Around that it manages ads and prompts: a banner while no ad-free time
 * remains, a rewarded video that sets a new ad-free deadline, a rating prompt on the third online
 * launch, and a support dialog on a double back press listing up to three promoted apps. Those
 * titles and links are fetched from a remote service and kept in default SharedPreferences, which
 * also hold the launch counter and the ad-free deadline.
 */
package com.synovel.hatobigha;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synovel.hatobigha.utils.App;
import com.synovel.hatobigha.utils.HttpClient;
import com.synovel.hatobigha.utils.NetworkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitHelper;

import org.json.JSONObject;

public class IndexActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Days granted per rewarded video; the deadline is reset from now, not added to the existing
     * one.
     */
    private static final int MAX_AD_FREE_DAYS = 8;
    private Toolbar toolbar;
    private ActionBar actionBar;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long lastBackPressTime = 0;
    private RewardedVideoAd rewardedAd;
    EditText input ;
    TextView result;
    String storedInput ;
    boolean converting = false ;
    ArrayList<LandUnit> units;
    CurrencyAdapter unitAdapter;
    /**
     * Names shown in the source and target panels, set by updateFromPanel and updateToPanel and
     * compared case-insensitively in handleInputChange.
     */
    String fromUnitName ;
    String toUnitName;
    ImageView flagImage;
    /**
     * Factor used by convertInput: multiplied when converting from the first unit, divided when
     * converting the other way.
     */
    double conversionRate = 6.1772;

    /**
     * Requests a rewarded video only when none is loaded yet; rewardedAd is created in initialize
     * only when online, so this must not run before that. The request registers a fixed test
     * device ID.
     */
    private void loadRewardedAd() {
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(getString(R.string.ad_reward),
                    new AdRequest.Builder().addTestDevice("D7727769B888053C55E8C8B2B7F643D5").build());
        }
    }

    /**
     * Exit path after a double back press: offline the activity simply finishes; online it shows a
     * dialog with up to three promoted-app buttons, a rate button and a close button that finishes
     * the activity.
     */
    final void showSupportDialog() {
        if (!NetworkUtils.isOnline(this)) {
            finish();
            return;
        }
        // Dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // Window size is copied from the dialog's attributes here but applied only after show(),
        // at the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LinearLayout otherActionLayout = (LinearLayout) dialog.findViewById(R.id.other_action);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Titles and links come from values saved by FetchLinksTask, falling back to string
        // resources until a fetch has stored them.
        String title1 = sp.getString("title1", getString(R.string.title1));
        String link1 = sp.getString("link1", getString(R.string.link1));
        String title2 = sp.getString("title2", getString(R.string.title2));
        String link2 = sp.getString("link2", getString(R.string.link2));
        String title3 = sp.getString("title3", getString(R.string.title3));
        String link3 = sp.getString("link3", getString(R.string.link3));
        // The promoted-apps section is made visible when at least one title is non-empty; it is
        // never hidden here, so otherwise its visibility comes from the layout.
        if (!TextUtils.isEmpty(title1) || !TextUtils.isEmpty(title2) || !TextUtils.isEmpty(title3)) {
            otherActionLayout.setVisibility(View.VISIBLE);
        }
        ((Button) dialog.findViewById(R.id.trad1)).setText(title1);
        ((Button) dialog.findViewById(R.id.trad2)).setText(title2);
        ((Button) dialog.findViewById(R.id.trad3)).setText(title3);
        dialog.findViewById(R.id.trad1).setOnClickListener(new DialogLinkListener1(this, link1, dialog));
        dialog.findViewById(R.id.trad2).setOnClickListener(new DialogLinkListener2(this, link2, dialog));
        dialog.findViewById(R.id.trad3).setOnClickListener(new DialogLinkListener3(this, link3, dialog));
        // Each button is removed from the layout when its title is empty, so only the present
        // titles take space.
        dialog.findViewById(R.id.trad1).setVisibility(TextUtils.isEmpty(title1) ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.trad2).setVisibility(TextUtils.isEmpty(title2) ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.trad3).setVisibility(TextUtils.isEmpty(title3) ? View.GONE : View.VISIBLE);

        TextView textContent = (TextView) dialog.findViewById(R.id.content);
        textContent.setText(Html.fromHtml(getString(R.string.support_app)));
        dialog.findViewById(R.id.bt_rate).setOnClickListener(new RateClickListener(this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(this));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Counts online launches in total_connect: values 0 and 1 are just incremented, value 2 shows
     * the rating prompt and becomes 3, and from 3 on nothing changes, so the prompt appears on the
     * third online launch only.
     */
    private void trackLaunchCount() {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int totalConnects = sp.getInt("total_connect", 0);
        if (totalConnects < 2) {
            totalConnects++;
            sp.edit().putInt("total_connect", totalConnects).apply();
        }
        else if (totalConnects == 2) {
            showSupportPrompt();
            totalConnects++;
            sp.edit().putInt("total_connect", totalConnects).apply();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, getString(R.string.remove_ads_success), Toast.LENGTH_SHORT).show();
        extendAdFreeDays(MAX_AD_FREE_DAYS);
        findViewById(R.id.ad_layout).setVisibility(View.GONE);
    }

    /**
     * Shows a toast instead when the ad object was never created, as after an offline start, or
     * when nothing has loaded.
     */
    final void showRewardedVideo() {
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
        else {
            // Add toast
            Toast.makeText(this, "Failed to load video, check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These listener callbacks are required by RewardedVideoAdListener but need no action; a
     * failed load is only noticed when showRewardedVideo finds nothing loaded.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Fills the source panel with the unit's name, symbol and icon and records its name as
     * fromUnitName; updateToPanel does the same for the target panel and toUnitName.
     */
    void updateFromPanel(LandUnit unt) {
        TextView amount = (TextView) findViewById(R.id.amount_txt1);
        TextView unitType = (TextView) findViewById(R.id.currency_type1);
        ImageView img =  (ImageView) findViewById(R.id.country_flag1);
        amount.setText(unt.getName());
        unitType.setText(unt.getSymbol());
        img.setImageResource(unt.getIconResId());
        fromUnitName = unt.getName();
    }
    void updateToPanel(LandUnit unt) {
        TextView amount = (TextView) findViewById(R.id.amount_txt2);
        TextView unitType = (TextView) findViewById(R.id.currency_type2);
        ImageView img =  (ImageView) findViewById(R.id.country_flag2);
        amount.setText(unt.getName());
        unitType.setText(unt.getSymbol());
        img.setImageResource(unt.getIconResId());
        toUnitName = unt.getName();
    }

    /**
     * Posts the package name and default locale as JSON to the links service off the main thread,
     * then saves any returned titles and links into default preferences on the main thread.
     */
    public class FetchLinksTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("package", getApplicationContext().getPackageName());
                jsonParams.put("lang", Locale.getDefault());
                return HttpClient.postJson("http://links.publisher.example/api/link", jsonParams);
            }
            catch (Exception e) {
                // A failure becomes a message string rather than null; onPostExecute cannot parse
                // it as JSON and its catch leaves preferences unchanged.
                return "Exception: " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String jsonResult) {
            if (null != jsonResult) {
                try {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // Only the first pair refreshes last_launch, so the thirty-day timer in
                    // fetchLinksIfNeeded restarts only when title1 is returned. A title without
                    // its link key makes getString throw, which skips the remaining pairs while
                    // keeping those already saved.
                    if (jsonObject.has("title1")) {
                        sp.edit().putString("title1", jsonObject.getString("title1")).apply();
                        sp.edit().putString("link1", jsonObject.getString("link1")).apply();
                        sp.edit().putLong("last_launch", new Date().getTime()).apply();
                    }
                    if (jsonObject.has("title2")) {
                        sp.edit().putString("title2", jsonObject.getString("title2")).apply();
                        sp.edit().putString("link2", jsonObject.getString("link2")).apply();
                    }
                    if (jsonObject.has("title3")) {
                        sp.edit().putString("title3", jsonObject.getString("title3")).apply();
                        sp.edit().putString("link3", jsonObject.getString("link3")).apply();
                    }
                }
                catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Opens the store app on the given package and falls back to the same page over the web when
     * no activity handles the market scheme. The flags open the store as a separate document task
     * that is not kept in history.
     */
    public void openPlayStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    /**
     * Same unit on both sides copies the input text unchanged; otherwise the direction depends on
     * whether the source is the first entry of units. With the panels set in setupUnits,
     * fromUnitName matches units.get(0), so convertInput(true) multiplies.
     */
    public void handleInputChange(String unit1, String unit2) {
        if (unit1.equalsIgnoreCase(unit2)) {
            storedInput = input.getText().toString();
            result.setText(storedInput);
        }
        else {
            if (unit1.equalsIgnoreCase(units.get(0).getName())) {
                this.convertInput(true);
            }
            else {
                this.convertInput(false);
            }
        }
    }

    /**
     * Accepts a comma as the decimal separator and shows whole results with no decimals, others
     * with up to six. Example: input 2 from the first unit gives 2 × 6.1772 = 12.3544, and 6.1772
     * the other way gives 1. Empty input clears the result; text such as 1.2.3 fails
     * Double.valueOf, so the field gets an error and the result is cleared.
     */
    private void convertInput(boolean toBigha) {
        try {
            // Clears any earlier format error before each attempt.
            input.setError(null);
            if (!TextUtils.isEmpty((input.getText().toString()))) {
                String orgVal = input.getText().toString().replace(',', '.');
                Double conVal;
                if (toBigha) {
                    conVal = Double.valueOf(orgVal) * conversionRate;
                }
                else {
                    conVal = Double.valueOf(orgVal) / conversionRate;
                }
                NumberFormat formatter = new DecimalFormat("##.######");
                NumberFormat formatter2 = new DecimalFormat("##");
                // A zero fractional part selects the integer pattern, so a whole value prints
                // without a decimal point.
                if (conVal - Math.floor(conVal) == 0) {
                    result.setText(formatter2.format(conVal));
                } else
                {
                    result.setText(formatter.format(conVal));
                }
            }
            else {
                result.setText("");
            }
        }
        catch (Exception e) {
            input.setError(getString(R.string.badformat));
            result.setText("");

        }
    }
    /**
     * Rebuilds the input text with the character appended; setText replaces the content, which
     * notifies the attached text watcher. The field is disabled and re-enabled right after each
     * append.
     */
    public void appendDigit(String digit) {
        String tempInput = input.getText().toString();
        input.setText(tempInput + digit);
        input.setEnabled(false);
        input.setEnabled(true);
    }
    public String deleteLastCharacter(String str) {
        /**
         * Checking if the string is not null and its length is greater than 0
         */
        if (str != null && str.length() > 0)  {
            /**
             * The method substring returns the part of str from index 0 to index length -1 (last index)
             */
            return str.substring(0, str.length() - 1);
        }
        // Null and empty strings are returned unchanged.
        return str;
    }

    /**
     * Gives every keypad button its own listener object holding this activity; it runs from
     * bindViews after input is assigned, since the listeners read that field when clicked.
     */
    public void setupKeypad() {
        findViewById(R.id.button1).setOnClickListener(new DigitOneListener(this));

        //Keypad button 2
        findViewById(R.id.button2).setOnClickListener(new DigitTwoListener(this));

        //Keypad button 3
        findViewById(R.id.button3).setOnClickListener(new DigitThreeListener(this));

        //Keypad button 4
        findViewById(R.id.button4).setOnClickListener(new DigitFourListener(this));

        //Keypad button 5
        findViewById(R.id.button5).setOnClickListener(new DigitFiveListener(this));

        //Keypad button 6
        findViewById(R.id.button6).setOnClickListener(new DigitSixListener(this));

        //Keypad button 7
        findViewById(R.id.button7).setOnClickListener(new DigitSevenListener(this));

        //Keypad button 8
        findViewById(R.id.button8).setOnClickListener(new DigitEightListener(this));

        //Keypad button 9
        findViewById(R.id.button9).setOnClickListener(new DigitNineListener(this));

        //Keypad button 0
        findViewById(R.id.button0).setOnClickListener(new DigitZeroListener(this));

        //Keypad button .
        findViewById(R.id.buttonpoint).setOnClickListener(new DecimalPointListener(this));

        //Keypad button correction
        findViewById(R.id.buttoncorrect).setOnClickListener(new BackspaceListener(this));
    }

    /**
     * A press more than two seconds after the last hint, including the very first press, shows a
     * press-again toast and restarts the window; a press within two seconds opens the support
     * dialog. Example: presses at 0 s and 1.5 s open the dialog, while presses at 0 s and 3 s only
     * show the hint twice.
     */
    public void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime  > 2000) {
            // more than two seconds since the last back press
            Toast.makeText(this, getResources().getString(R.string.quit_again),  Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
        else {
            showSupportDialog();
        }
    }

    /**
     * Finds the input, result and image views, creates the empty units list that setupUnits fills,
     * and stops the soft keyboard opening on focus so only the on-screen keypad writes into the
     * input. Before API 21 the same setter is called by reflection, and any failure is ignored,
     * leaving the keyboard behaviour unchanged.
     */
    public void bindViews() {
        input = (EditText) findViewById(R.id.edt_from);
        result = (TextView) findViewById(R.id.txt_converted);
        units = new ArrayList<>();
        flagImage = (ImageView) findViewById(R.id.image_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            input.setShowSoftInputOnFocus(false);
        } else {
            try {
                final Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus"
                        , Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(input, false);
            } catch (Exception e) {
                // ignore
            }
        }
        setupKeypad();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The banner is loaded only when online and less than one whole day of ad-free time remains;
     * initialize then wires the UI and, when online, the rewarded ad, launch counter and link
     * fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        App.Analytics.trackScreen("Index");
        NetworkUtils.setStatusBarColor(this, R.color.grey_1000);
        if (NetworkUtils.isOnline(this)) {
            if (getRemainingAdFreeDays() < 1) {
                loadBannerAd();
            }
        }
        initialize();
    }

    /**
     * Adds a banner only while the ad container is empty, so repeated calls do not add a second
     * one.
     */
    public void loadBannerAd() {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        if (adLayout.getChildCount() == 0) {
            MobileAds.initialize(this, getString(R.string.app_id));
            AdView adView = new AdView(this);
            adView.setVisibility(View.VISIBLE);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.ad_banner));
            adLayout.addView(adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("D7727769B888053C55E8C8B2B7F643D5");
            adView.loadAd(builder.build());
        }
    }

    /**
     * Whole days until the stored deadline, truncated toward zero by TimeUnit; 0 when none was
     * saved and negative once it has passed. Example: 7 days 20 hours ahead gives 7, and 12 hours
     * ahead gives 0, so onCreate already loads the banner during the last day.
     */
    private long getRemainingAdFreeDays() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        long limitTime = sp.getLong("remove_ads_limit_date", 0);
        long diffInDays = 0;
        if (limitTime > 0) {
            diffInDays = limitTime - new Date().getTime();
            diffInDays = TimeUnit.DAYS.convert(diffInDays, TimeUnit.MILLISECONDS);
        }
        return diffInDays;
    }

    /**
     * Sets the deadline to now plus maxDays calendar days, replacing any earlier one. With 8 days,
     * getRemainingAdFreeDays reads 7 moments later because the remaining time is just under eight
     * days.
     */
    private void extendAdFreeDays(final int maxDays) {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DATE, maxDays);
        Date adDate = c.getTime();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        sp.edit().putLong("remove_ads_limit_date", adDate.getTime()).apply();
    }

    /**
     * Order matters: the toolbar must exist before the drawer toggle uses it, and bindViews must
     * create units and input before setupUnits fills and reads them. Ad and link work runs only
     * when online, so rewardedAd stays null after an offline start.
     */
    private void initialize() {
        setupToolbar();
        setupNavigationDrawer();
        bindViews();
        setupUnits();

        if (NetworkUtils.isOnline(this)) {
            MobileAds.initialize(this, getString(R.string.app_id));
            rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedAd.setRewardedVideoAdListener(this);
            loadRewardedAd();
            trackLaunchCount();
            fetchLinksIfNeeded();
        }
    }

    /**
     * syncState after registering the toggle brings the toolbar indicator in line with the
     * drawer's current state; 0 is passed for both content description resources.
     */
    private void setupNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar, 0, 0);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, drawerLayout));
    }

    /**
     * Installs the toolbar as the action bar and enables its home button; it must run before
     * setupNavigationDrawer reads toolbar.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Fetches when no first title is saved yet, or when the last save of title1 is more than 30
     * whole days old. Example: 31 days after the last save triggers a fetch, while 30 days 23
     * hours truncates to 30 and does not.
     */
    private void fetchLinksIfNeeded() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String title = sp.getString("title1", "");
        if (!TextUtils.isEmpty(title)) {
            long last = sp.getLong("last_launch", 0);
            long diffInDays = new Date().getTime() - last;
            diffInDays = TimeUnit.DAYS.convert(diffInDays, TimeUnit.MILLISECONDS);
            if (diffInDays > 30) {
                new FetchLinksTask().execute();
            }
        }
        else {
            new FetchLinksTask().execute();
        }
    }

    /**
     * Registers two units, both with an empty symbol, shows the first as source and the second as
     * target, then converts the current input once before the text watcher is attached.
     */
    public void setupUnits() {
        Resources res = getResources();
        units.add(new LandUnit("Hectare", "", R.drawable.ha));
        units.add(new LandUnit("Bigha", "",R.drawable.bigha));

        unitAdapter = new CurrencyAdapter(IndexActivity.this,R.layout.spinner_item, units,res);
        // Now show the first and second item
        updateFromPanel(units.get(0));
        updateToPanel(units.get(1));
        handleInputChange(fromUnitName,toUnitName);
        AutofitHelper.create(input);
        AutofitHelper.create(result);
        // Set the text change listener for the input
        input.addTextChangedListener(new InputTextWatcher(this));
        // image click listener
        flagImage.setOnClickListener(new FlagImageClickListener(this));
    }

    /**
     * Opens the privacy policy page in a browser, passing the app name as a query parameter.
     */
    public void openPrivacyPolicy() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://publisher.example/privacy_policy?app=" + getString(R.string.app_name))));
    }

    /**
     * Same store-then-web fallback as openPlayStore, always for this app's own package.
     */
    public void openRatingPage() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Rating prompt shown once from trackLaunchCount; the positive button goes to
     * FiveStarsDialogListener and the negative one only closes the dialog.
     */
    protected void showSupportPrompt() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(Html.fromHtml(getString(R.string.support_app2)));
        alertDialogBuilder.setNegativeButton(R.string.close, new NoOpDialogListener(this));
        alertDialogBuilder.setPositiveButton(R.string.five_stars, new FiveStarsDialogListener(this));
        alertDialogBuilder.show();
    }

    /**
     * With at least one whole day of ad-free time left, it thanks the user with the day count and
     * offers only a close button; otherwise it explains the offer and lets the user watch a
     * rewarded video. Example: a deadline 7.5 days away puts 7 into the thank-you text, while one
     * 20 hours away counts as 0 and shows the offer.
     */
    protected void showRemoveAdsDialog() {
        long diff = getRemainingAdFreeDays();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        if (diff > 0) {

                alertDialogBuilder.setTitle(getString(R.string.remove_ads));
                alertDialogBuilder.setMessage(
                        Html.fromHtml(
                                getString(
                                        R.string.remove_ads_description_thank,
                                        diff
                                )
                        )
                );
                alertDialogBuilder.setNegativeButton(R.string.remove_ads_close, new RemoveAdsCloseListener(this));
        }
        else {
            alertDialogBuilder.setTitle(getString(R.string.remove_ads));
            alertDialogBuilder.setMessage(Html.fromHtml(getString(R.string.remove_ads_description)));
            alertDialogBuilder.setNegativeButton(R.string.remove_ads_cancel, new RemoveAdsCancelListener(this));
            alertDialogBuilder.setPositiveButton(R.string.remove_ads_watch, new WatchVideoListener(this));
        }
        alertDialogBuilder.show();
    }
}
