/*
 * Hosts a single content frame and a left navigation drawer built as an animated expandable list,
 * and swaps fragments into R.id.content_frame as drawer groups and children are tapped. Navigation
 * state lives in static fields shared with the fragments: check records which screen is showing so
 * onBackPressed can forward Back to it, while opcija_koja_ima_webwiew and ucitano_gde_ima_webview
 * say whether a WebView is active and which one, and the bookmark and font-size dialogs read them.
 * The font-size child of the options group is added by AddGroupItem on WebView screens and removed
 * by DeleteGroupItem elsewhere, so that group holds four or five children. Bookmarks are saved
 * through a database helper that is opened in onCreate and closed in onDestroy. Store, share and
 * rating actions go out as implicit intents, and an error dialog is shown when no activity can
 * handle them.
 */
package com.alvator.oktoih;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    WebView mywebView;
    WebSettings webSettings;
    WebSettings.TextSize fontsizepocetno;
    static WifiManager.WifiLock wifiLock;

    int seakprogress = 0;
    boolean mExternalStorageAvailable = false;
    boolean mExternalStorageWriteable = false;
    private static final int DLG_EXAMPLE1 = 0;
    private CharSequence mTitle;
    private static final int TEXT_ID = 0;

    /**
     * Opened in onCreate before any drawer handler can fire and closed in onDestroy; the bookmark
     * dialog writes through it, so it must only be used between those two callbacks.
     */
    private MyDatabaseHandler mDbHelper;

    // MIDIJA PLAYER
    static View global_view_main;
    static RadioStanica objradiostanica_main = new RadioStanica();
    static ImageView play_ImageView_main;
    static ImageView pause_ImageView_main;
    static MediaPlayer mPlayer = new MediaPlayer();
    static TelephonyManager TelephonyMgr;
    static PhoneStateListener phoneStateListener;
    static int ID_radio_stanice_main;
    static MyDatabaseHandler database_main ;

    /**
     * This pair and the tab1 and tab2 pairs below are all reset to empty whenever the Oktoih or
     * Pomjanik group is chosen, so the new fragment starts with no leftover key or data.
     */
    static String webviewfragmentkey = "";
    static String webviewfragmentdata = "";

    static String webviewfragmenttab1key = "";
    static String webviewfragmenttab1data = "";

    static String webviewfragmenttab2key = "";
    static String webviewfragmenttab2data = "";

    // START-NOVI NAV DRAWER
    static int pozicija_za_navigaciju = 0;


    /**
     * Built by prepareListData and handed to the adapter. Index 2 is the options group that
     * AddGroupItem and DeleteGroupItem edit in place, so reordering the groups in prepareListData
     * breaks both methods and the child-click switch.
     */
    static List<GroupItem> lista_objekata_group_items ;
    private Toolbar toolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private AnimatedExpandableListView drawerList;
    private DrawerLayout drawer;
    /**
     * A value of -1 means no group has been expanded yet; onGroupExpand reads it to collapse the
     * previously open group, and the child-click and drawer-close handlers collapse it too.
     */
    private int lastExpandedPosition = -1;
    private NavDrawerAdapter adapter;
    // END-NOVI NAV DRAWER

    String data = "";
    // DECLARE FRAGMENTS

    static DodaciuOktiohuListviewFragment myDodaciuOktiohuListviewFragment = new DodaciuOktiohuListviewFragment();
    static GlasovipodanimausedmiciListviewFragment myGlasovipodanimausedmiciListviewFragment = new GlasovipodanimausedmiciListviewFragment();
    static IstorijaosmoglasnikaListviewFragment myIstorijaosmoglasnikaListviewFragment = new IstorijaosmoglasnikaListviewFragment();
    static SlidingTabsPomjanikFragment mSlidingTabsPomjanikFragment = new SlidingTabsPomjanikFragment();
    static UpokojeniMainFragment mFragUpokojeniMainFragment = new UpokojeniMainFragment();

    static Delete_podaci_o_upokojenim_Fragment mFragDelete_podaci_o_upokojenim_Fragment = new Delete_podaci_o_upokojenim_Fragment();
    static Dodaj_Podatke_o_upokojenom_Fragment mFragDodaj_Podatke_o_upokojenom_Fragment = new Dodaj_Podatke_o_upokojenom_Fragment();

    static Izmena_Podataka_o_upokojenom_Fragment mFragIzmena_Podataka_o_upokojenom_Fragment = new Izmena_Podataka_o_upokojenom_Fragment();
    static Pregled_podataka_o_upokojenom_Detalji_Fragment mFragPregled_podataka_o_upokojenom_Detalji_Fragment = new Pregled_podataka_o_upokojenom_Detalji_Fragment();
    static ZiviMainFragment mFragZiviMainFragment = new ZiviMainFragment();
    static Delete_podaci_o_zivim_Fragment mFragDelete_podaci_o_zivim_Fragment = new Delete_podaci_o_zivim_Fragment();
    static Dodaj_Podatke_o_zivim_Fragment mFragDodaj_Podatke_o_zivim_Fragment = new Dodaj_Podatke_o_zivim_Fragment();
    static Izmena_Podataka_o_zivom_Fragment mFragIzmena_Podataka_o_zivom_Fragment = new Izmena_Podataka_o_zivom_Fragment();
    static Pregled_podataka_o_zivom_Detalji_Fragment mFragPregled_podataka_o_zivom_Detalji_Fragment = new Pregled_podataka_o_zivom_Detalji_Fragment();
    static RadioStaniceMainFragment mFragRadioStaniceMainFragment = new RadioStaniceMainFragment();
    static Dodaj_podatke_o_radio_stanici_Fragment mFragDodaj_podatke_o_radio_stanici_Fragment = new Dodaj_podatke_o_radio_stanici_Fragment();
    static Izmeni_podatke_o_radio_stanici_Fragment mFragIzmeni_podatke_o_radio_stanici_Fragment = new Izmeni_podatke_o_radio_stanici_Fragment();
    static Pregled_podataka_o_radio_stanici_Detalji_Fragment mFragPregled_podataka_o_radio_stanici_Detalji_Fragment = new Pregled_podataka_o_radio_stanici_Detalji_Fragment();
    static Delete_radio_stanice_Fragment mFragDelete_radio_stanice_Fragment = new Delete_radio_stanice_Fragment();
    static RacunanjedatumaVaskrsaPocetnaListFragment mFragRacunanjedatumaVaskrsaPocetnaListFragment = new RacunanjedatumaVaskrsaPocetnaListFragment();
    static KonvertorDatumaFragment mFragKonvertorDatumaFragment = new KonvertorDatumaFragment();
    /**
     * navigateTo replaces this, and the bookmark and font-size dialogs read its WebView, so it
     * must refer to the fragment currently shown.
     */
    static WebViewFragment myWebViewFrag = new WebViewFragment();

    static BookMarkListFragment mFragBookMark = new BookMarkListFragment();
    static Delete_Bookmark_ListFragment mFragDelete_Bookmark= new Delete_Bookmark_ListFragment();

    static NoteListFragment mFragNoteListFragment = new NoteListFragment();
    static NoteEditFragment mFragNoteEditFragment = new NoteEditFragment();

    /**
     * Replaced each time the Oktoih group is tapped; the bookmark dialog reads its two tab
     * WebViews and the font-size dialog reads otvorio_oktoih and poz_tab from it.
     */
    static SlidingTabsOktoihFragment mFragSlidingTabsOktoihFragment = new SlidingTabsOktoihFragment();

    static Oprogramu_Fragment mOprogramu_Fragment= new Oprogramu_Fragment();


    /**
     * Screen code that onBackPressed switches on and prepareListData tests. The shown code sets 1
     * for the start WebView page, 8 for notes, 12 for the bookmark list, 35 for the Oktoih tabs,
     * 42 for the Pomjanik tabs and 44 for the about screen; 0 makes Back finish the activity.
     */
    static int check = 0;
    private static final String TAG = "MainActivity";

    /**
     * True only while a screen with a WebView is showing; the bookmark dialog refuses to open when
     * this is false.
     */
    static Boolean opcija_koja_ima_webwiew = false;
    /**
     * Says which WebView a new bookmark takes its URL and scroll position from: "webview" for the
     * start fragment, or one of the two Oktoih tab names; it is empty when no WebView is shown.
     */
    static String ucitano_gde_ima_webview = "";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initDrawer must run before navigateTo, because navigateTo calls AddGroupItem on the list
        // that initDrawer builds through prepareListData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // START-NOVI NAV DRAWER
        initDrawer();
        mDbHelper = new MyDatabaseHandler(this);
        mDbHelper.open();

        // END-NOVI NAV DRAWER
        ImageButton img_web_btn = (ImageButton) findViewById(R.id.img_btn_nav_header);
        // The header button opens an external store page. When no activity can handle the intent,
        // an error dialog is shown, so the exception does not escape.
        img_web_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                }
                catch (ActivityNotFoundException anfe) {
                    Show_Alert_Dialog("Нема апликације која може да отвори ову везу.");
                }
            }
        });
        //========================================================
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the last fragment by itself, so the
            // start page is added only on a fresh launch. Adding it again would stack a second
            // copy.
            navigateTo(0); // PRVI FRAGMENT KOJI CE SE PRIKAZATI U AKTIVITY-U
        }
    }

    @Override
    protected void onDestroy()
    {
        // Closes the helper that onCreate opened, before the framework tears the activity down.
        mDbHelper.close();
        super.onDestroy();
    }

    // START-NOVI NAV DRAWER
    private void initDrawer()
    {
        // Finds the views, sizes the drawer panel, fills the list, and then wires the group, child
        // and toggle listeners. The toggle is created last because it needs the drawer found here.
        drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerList = (AnimatedExpandableListView)findViewById(R.id.drawer_left);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The drawer panel takes 90 percent of the screen width; for example, a screen 1080 px
        // wide gives 972.0, which is cast to 972 px.
        double width = (double)getResources().getDisplayMetrics().widthPixels*0.90;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerList.getLayoutParams();
        params.width = (int)width;
        drawerList.setLayoutParams(params);

        // puniti podacima
        prepareListData();

        adapter = new NavDrawerAdapter(this);
        adapter.setData(lista_objekata_group_items);


        // addHeaderView is called before setAdapter, because older ListView versions reject a
        // header added after the adapter is set.
        View header = getLayoutInflater().inflate(R.layout.nav_header, null, false);
        drawerList.addHeaderView(header);
        drawerList.setAdapter(adapter);

        drawerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // Group clicks toggle expansion by hand, with animation. Returning true at the end
                // stops the list from toggling the group a second time without animation.
                if (drawerList.isGroupExpanded(groupPosition))
                {
                    drawerList.collapseGroupWithAnimation(groupPosition);
                } else
                {
                    drawerList.expandGroupWithAnimation(groupPosition);
                }

                Bundle bundle = new Bundle();

                // Groups 2 and 3 do nothing here apart from expanding or collapsing; their actions
                // are handled per child in onChildClick.
                switch (groupPosition)
                {

                    case 0:
                        // Oktoih: clears the shared keys, marks a WebView screen and re-adds the
                        // font-size child, then shows a fresh tabs fragment.
                        webviewfragmentkey = "";
                        webviewfragmentdata = "";
                        webviewfragmenttab1key = "";
                        webviewfragmenttab1data = "";
                        webviewfragmenttab2key = "";
                        webviewfragmenttab2data = "";

                        check = 35;
                        AddGroupItem();

                        opcija_koja_ima_webwiew = true;
                        // A new bookmark reads from the first tab until ucitano_gde_ima_webview is
                        // changed to the second tab's name.
                        ucitano_gde_ima_webview = "SlidingTabsOktoihFragment1";
                        mFragSlidingTabsOktoihFragment = new SlidingTabsOktoihFragment();
                        // This fragment is not added to the back stack, unlike the Pomjanik and
                        // about screens; check 35 routes Back to it instead.
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mFragSlidingTabsOktoihFragment, SlidingTabsOktoihFragment.TAG).commit();
                        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(Gravity.START);
                        break;

                    case 1:
                        // Pomjanik: this is not marked as a WebView screen, so the font-size child
                        // is removed and bookmark entry is refused here.
                        setuj_promenljive_za_change_textsize();
                        DeleteGroupItem();
                        check = 42;
                        ucitano_gde_ima_webview = "";
                        webviewfragmentkey = "";
                        webviewfragmentdata = "";
                        webviewfragmenttab1key = "";
                        webviewfragmenttab1data = "";
                        webviewfragmenttab2key = "";
                        webviewfragmenttab2data = "";

                        opcija_koja_ima_webwiew = false;
                        DeleteGroupItem();
                        pozicija_za_navigaciju = 0;
                        mSlidingTabsPomjanikFragment = new SlidingTabsPomjanikFragment();
                        // Added to the back stack under its own name, so a Back press handled by
                        // the fragment manager can return to the previous screen.
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mSlidingTabsPomjanikFragment, SlidingTabsPomjanikFragment.TAG).addToBackStack("SlidingTabsPomjanikFragment").commit();
                        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(Gravity.START);
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        // O programu
                        setuj_promenljive_za_change_textsize();
                        DeleteGroupItem();
                        // Check 44 routes Back to the about fragment. The WebView flag is cleared
                        // so the bookmark dialog refuses to open on this screen.
                        check = 44;
                        ucitano_gde_ima_webview = "";
                        opcija_koja_ima_webwiew = false;
                        mOprogramu_Fragment = new Oprogramu_Fragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mOprogramu_Fragment, Oprogramu_Fragment.TAG).addToBackStack("Oprogramu_Fragment").commit();
                        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(Gravity.START);
                        break;

                }

                return true;
            }
        });


        drawerList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open. For example, with group 2 open, expanding group 3
                // collapses group 2 and stores 3.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition)
                {
                    drawerList.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        drawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // Collapses the group that the tapped child belongs to before acting on the tap.
                drawerList.collapseGroup(lastExpandedPosition);

                Bundle bundle = new Bundle();

                switch (groupPosition)
                {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // The running package name is used to build the store and share links, so
                        // they point at whatever id the app is installed under.
                        String proba_package_name = getPackageName();
                        switch (childPosition)
                        {

                            case 0: // OCENI
                                // The market scheme needs an installed store app. If none handles
                                // it, the web page is tried next, and only when both fail is the
                                // error dialog shown.
                                try {
                                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + proba_package_name)));
                                }
                                catch (ActivityNotFoundException anfe) {
                                    try {
                                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + proba_package_name)));
                                    }
                                    catch (ActivityNotFoundException e) {
                                        Show_Alert_Dialog("Нема апликације која може да отвори ову везу.");
                                    }
                                }
                                break;
                            case 1: // DRUGE APPS
                                // Uses the same two-step fallback as the rating entry: first the
                                // market scheme, then the web search page, then the error dialog.
                                try {
                                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Марко Марковић")));
                                }
                                catch (ActivityNotFoundException anfe) {
                                    try {
                                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/search?q=pub:Марко Марковић")));
                                    }
                                    catch (ActivityNotFoundException e) {
                                        Show_Alert_Dialog("Нема апликације која може да отвори ову везу.");
                                    }
                                }
                                break;
                            case 2: // PODELI
                                // The text is sent as plain text through a chooser, so the user
                                // picks the target app each time.
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Svidja mi se aplikacija oktoih i svima toplo preporucujem :)\n\n https://play.google.com/store/apps/details?id=" + proba_package_name);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "Подели путем"));

                                break;
                            case 3: // BELESKE
                                // Notes: this leaves WebView mode, so the font-size child is
                                // removed, and check 8 routes Back to the note list.
                                setuj_promenljive_za_change_textsize();
                                DeleteGroupItem();
                                opcija_koja_ima_webwiew = false;
                                ucitano_gde_ima_webview = "";
                                check = 8;
                                mFragNoteListFragment = new NoteListFragment();
                                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mFragNoteListFragment, NoteListFragment.TAG).commit();
                                break;
                            case 4: // PROMENI FONT
                                // Child 4 exists only when the options group holds five children,
                                // which means only while the font-size child has been added.
                                ChangeTextSizeMain();
                                break;
                        }
                        break;
                    case 3:
                        // The font-size child is removed before either bookmark action; the
                        // add-bookmark dialog puts it back when it closes by any path.
                        setuj_promenljive_za_change_textsize();
                        DeleteGroupItem();

                        switch (childPosition)
                        {

                            case 0:

                                // When no WebView screen is showing, this only shows an error
                                // dialog and the font-size child stays removed.
                                Show_Alert_Dialog_with_input_text("Обележивач", "Унесите наслов обелижавача:");

                                break;
                            case 1:
                                // Bookmark list: check 12 routes Back to this fragment, which
                                // replaces the content without a back-stack entry.
                                check = 12;
                                ucitano_gde_ima_webview = "";
                                opcija_koja_ima_webwiew = false;
                                mFragBookMark = new BookMarkListFragment();
                                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mFragBookMark, BookMarkListFragment.TAG).commit();
                                break;
                        }

                        break;

                    case 4:
                        break;
                }

                // Each child click closes the drawer, including the store, share and font-size
                // actions.
                drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.closeDrawer(Gravity.START);
                // Returns false, so the click is reported as not consumed.
                return false;
            }
        });


        // The toggle links the action-bar home icon to the drawer. Closing the drawer also
        // collapses the last expanded group, so the drawer opens with all groups folded.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open
                , R.string.drawer_close
        ) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                drawerList.collapseGroup(lastExpandedPosition);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };


        // The drawer must report its open and close events to the toggle for the icon animation
        // and onDrawerClosed to run.
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume the home icon tap that opens and closes the drawer; other items
        // go to the default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing here, after the framework has restored the drawer state, sets the indicator to
        // match whether the drawer is open.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the toggle can redraw its indicator for the new
        // configuration.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void prepareListData()
    {
        // Rebuilds the list from scratch as five groups in a fixed order: 0 Oktoih and 1 Pomjanik
        // with empty child lists, 2 options, 3 bookmarks and 4 about.
        lista_objekata_group_items = new ArrayList<GroupItem>();

        for (int i = 0; i < 5; i++) {
            List<String> list = new ArrayList<String>();

            if (i == 0)
            {
                GroupItem item = new GroupItem();
                item.title = "Октоих";
                item.items = list;
                lista_objekata_group_items.add(item);
            }
            else if (i == 1)
            {
                GroupItem item = new GroupItem();
                item.title = "Помјаник";
                item.items = list;
                lista_objekata_group_items.add(item);
            }
            else if (i == 2)
            {
                // The options group always gets its first four children. The fifth, font size,
                // depends on check: on a fresh launch check is 0, so four are added, and
                // navigateTo then sets check to 1 and AddGroupItem adds the fifth.
                for (int j = 0; j <= 4; j++)
                {
                    if (j == 0)
                    {
                        list.add("Оцени апп");
                    }
                    else if (j == 1)
                    {
                        list.add("Још апп");
                    }
                    else if (j == 2)
                    {
                        list.add("Подели апп");
                    }
                    else if (j == 3)
                    {
                        list.add("Белешке");
                    }
                    else if (j == 4)
                    {
                        // Because check is static, it can already name a WebView screen when the
                        // activity is rebuilt within the same process; in that case the font-size
                        // child is added here directly.
                        if (this.check == 1 // webview
                                ||
                                this.check == 4
                                ||
                                this.check == 6
                                ||
                                this.check == 7
                                ||
                                this.check == 10
                                ||
                                this.check == 11
                                ||
                                this.check == 23
                                ||
                                this.check == 29
                                )
                        {
                            list.add("Величина фонта");
                        }

                    }
                }

                GroupItem item = new GroupItem();
                item.title = "Опције";
                item.items = list;
                lista_objekata_group_items.add(item);

            }
            else if (i == 3 )
            {
                // The bookmarks group gets exactly two children, which onChildClick matches as
                // position 0 (enter a bookmark) and position 1 (open the list).
                for (int j = 0; j <= 1; j++)
                {
                    if (j == 0)
                    {
                        list.add("Унос обележивача");
                    }
                    else if (j == 1)
                    {
                        list.add("Преглед и филтрирање обележивача");
                    }
                }

                GroupItem item = new GroupItem();
                item.title = "Обележивачи";
                item.items = list;
                lista_objekata_group_items.add(item);
            }
            else if (i == 4)
            {
                GroupItem item = new GroupItem();
                item.title = "О програму";
                lista_objekata_group_items.add(item);
            }
        }
    }

    public void AddGroupItem()
    {
        // Any exception, such as calling this before the list is built, is swallowed and leaves
        // the drawer as it was.
        try
        {
            int br_items = this.lista_objekata_group_items.get(2).items.size(); // 2 za opcije

            // Adds the font-size child only when the options group has exactly four children, so
            // repeated calls keep a single copy: 4 becomes 5, and a later call sees 5 and does
            // nothing.
            if (br_items == 4)
            {
                List<String> tmpList = this.lista_objekata_group_items.get(2).getItems(); // 2 za opcije
                GroupItem tmpGroupItem = this.lista_objekata_group_items.get(2); // 2 za opcije
                tmpList.add("Величина фонта"); // 5 za velicinu fonta
                tmpGroupItem.items = tmpList;
                // Writes the edited group back at index 2, so the options group stays where the
                // child-click indices expect it.
                this.lista_objekata_group_items.set(2, tmpGroupItem); // 2 za opcije

            }
        }
        catch (Exception ex)
        {

        }
    }

    public void DeleteGroupItem()
    {
        try
        {
            // Removes the font-size child only when group 2 has the options title, holds five
            // children, and its fifth child is the font-size label. With four children, or any
            // other fifth child, nothing changes.
            GroupItem tmpGroupItem = this.lista_objekata_group_items.get(2); // 2- za opcije

            if (tmpGroupItem.getTitle().equals("Опције"))
            {
                // znaci da je velicina fonta prisutna u opcijama
                if (tmpGroupItem.getItems().size() == 5) // 5
                {
                    try
                    {
                        String prviclankoji_treaba_da_je_velicina_fonta = this.lista_objekata_group_items.get(2).getItems().get(4);
                        // dodatna provera pre brisanja
                        if (prviclankoji_treaba_da_je_velicina_fonta.equals("Величина фонта"))
                        {
                            // Index 4 is the last of the five children, so removing it brings the
                            // group back to the four fixed entries.
                            tmpGroupItem.getItems().remove(4); // 4 za velicinu
                            this.lista_objekata_group_items.set(2, tmpGroupItem);  // 2 -opcije
                        }
                    }
                    catch(Exception ex)
                    {

                    }
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    public void Show_Alert_Dialog_with_input_text(String naslovprozora, String porukazakorisnika)
    {
        // Bookmarks can be created only while a WebView screen is flagged; otherwise the else
        // branch shows an error dialog instead.
        if (opcija_koja_ima_webwiew)  // obelezivac moze da se unese samo iz modula koji imaju webview
        {
                final AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(naslovprozora);
                alert.setMessage(porukazakorisnika);

                // Set an EditText view to get user input
                final EditText input = new EditText(this);
                // The input fills the dialog's custom view area, and its text becomes the bookmark
                // title.
                input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // TEXT_ID is 0 and is used as this input's view id.
                input.setId(TEXT_ID);
                alert.setView(input);

                alert.setPositiveButton("Уреду", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String value = input.getText().toString();

                        Bookmarks objbokmark = new Bookmarks();

                        // An empty title shows an error and saves nothing; a title of only spaces
                        // is not equal to "" and is saved.
                        if (value.equals("")) // korisnik nije uneo nista ali je stisnuo uredu
                        {
                            Show_Alert_Dialog("Унесите наслов!");
                        }
                        else
                        {
                            String proba = "";
                            // The URL and scroll offset come from the WebView named by
                            // ucitano_gde_ima_webview. For any other value the URL stays empty,
                            // and the activity name and scroll keep the values a new Bookmarks
                            // object holds.
                            if (ucitano_gde_ima_webview.equals("webview"))
                            {
                                proba = myWebViewFrag.myWebView.getUrl();
                                objbokmark.setActivity_name("WebViewFragment");
                                objbokmark.setScrollY(myWebViewFrag.myWebView.getScrollY());
                            }
                            else if (ucitano_gde_ima_webview.equals("SlidingTabsOktoihFragment1"))
                            {
                                proba = mFragSlidingTabsOktoihFragment.myWebViewtab1.getUrl();
                                objbokmark.setActivity_name("SlidingTabsOktoihFragment1");
                                objbokmark.setScrollY(mFragSlidingTabsOktoihFragment.myWebViewtab1.getScrollY());
                            }
                            else if (ucitano_gde_ima_webview.equals("SlidingTabsOktoihFragment2"))
                            {
                                proba = mFragSlidingTabsOktoihFragment.myWebViewtab2.getUrl();
                                objbokmark.setActivity_name("SlidingTabsOktoihFragment2");
                                objbokmark.setScrollY(mFragSlidingTabsOktoihFragment.myWebViewtab2.getScrollY());
                            }

                            Calendar cal = Calendar.getInstance();
                            int dan = cal.get(cal.DAY_OF_MONTH);
                            // Calendar.MONTH counts from 0, so adding 1 gives the usual month
                            // number; January becomes 1.
                            int mesec = cal.get(Calendar.MONTH) + 1;
                            int godin = cal.get(Calendar.YEAR);

                            int sat = cal.get(Calendar.HOUR_OF_DAY);
                            int minut = cal.get(Calendar.MINUTE);
                            int sec = cal.get(Calendar.SECOND);
                            // No field is zero-padded, so month 3 and minute 7 appear as 3 and 7,
                            // and the stored text varies in length.
                            String datum = godin + "-" + mesec + "-" + dan + " " + sat + ":" + minut + ":" + sec;


                            Bookmarks tmp_bookm = new Bookmarks(value, proba, datum, 1, objbokmark.getActivity_name(),objbokmark.getScrollY());
                            // addBookmark returns a boolean, and that decides which of the two
                            // toasts is shown.
                            boolean dodat_bookmark = mDbHelper.addBookmark(tmp_bookm);
                            if (dodat_bookmark)
                            {
                                Toast.makeText(MainActivity.this, "Успешно додат обележивач", Toast.LENGTH_LONG).show();
                            } else
                            {
                                Toast.makeText(MainActivity.this, "Није додат обележивач", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs after both outcomes, including the empty-title error, and restores
                        // the font-size child that the drawer removed before opening the dialog.
                        AddGroupItem();

                    }



                });

                alert.setNegativeButton("Откажи", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel also restores the font-size child, so every way of closing the
                        // dialog re-adds it.
                        AddGroupItem();
                        return;
                    }
                });

                // Back or a tap outside cancels the dialog without a button, and must restore the
                // font-size entry too.
                alert.show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        AddGroupItem();
                    }
                });


        }
        else
        {
            Show_Alert_Dialog("Овде не можете унети обележивач!");
        }


    }

    @Override
    public void onBackPressed()
    {
         // An open drawer absorbs the first Back press; Back reaches the screen only once the
         // drawer is shut.
         if (drawer.isDrawerOpen(Gravity.START))
         {
                drawer.closeDrawer(Gravity.START);
         }
         else
         {
             // Back is forwarded to the fragment that check names. A value with no case falls to
             // default and the press does nothing further.
             switch (check)
             {
                 case 0:
                    // Code 0 means no screen is being tracked, so Back leaves the activity.
                    finish();
                     break;
                 case 1: // fragment webview
                     myWebViewFrag.onBackPressed();
                     break;
                 case 2: // brisanje obelezivaca
                     mFragDelete_Bookmark.onBackPressed();
                     break;
                 case 3: // note edit
                         mFragNoteEditFragment.onBackPressed();
                     break;
                 case 4: // dodaci oktoihu
                         myDodaciuOktiohuListviewFragment.onBackPressed();
                         break;
                 case 5: // glasovi po danima u sedmici
                     myGlasovipodanimausedmiciListviewFragment.onBackPressed();
                     break;
                case 6: // istorija osmoglasnika
                     myIstorijaosmoglasnikaListviewFragment.onBackPressed();
                     break;
                case 8: // lista beleski
                    mFragNoteListFragment.onBackPressed();
                    break;
                case 12: // lista obelezivaca
                    mFragBookMark.onBackPressed();
                    break;
                case 13:
                    mFragUpokojeniMainFragment.onBackPressed();
                    break;
                case 14:
                    mFragZiviMainFragment.onBackPressed();
                    break;
                case 15:
                    mFragDodaj_Podatke_o_upokojenom_Fragment.onBackPressed();
                    break;
                case 16:
                    mFragDelete_podaci_o_upokojenim_Fragment.onBackPressed();
                    break;
                case 17:
                    mFragIzmena_Podataka_o_upokojenom_Fragment.onBackPressed();
                    break;
                case 18:
                    mFragPregled_podataka_o_upokojenom_Detalji_Fragment.onBackPressed();
                    break;
                case 19:
                    mFragDodaj_Podatke_o_zivim_Fragment.onBackPressed();
                    break;
                case 20:
                    mFragIzmena_Podataka_o_zivom_Fragment.onBackPressed();
                    break;
                case 21:
                    mFragPregled_podataka_o_zivom_Detalji_Fragment.onBackPressed();
                    break;
                case 22:
                    mFragDelete_podaci_o_zivim_Fragment.onBackPressed();
                    break;
                case 24:
                    mFragRadioStaniceMainFragment.onBackPressed();
                    break;
                case 25:
                    mFragDodaj_podatke_o_radio_stanici_Fragment.onBackPressed();
                    break;
                case 26:
                    mFragIzmeni_podatke_o_radio_stanici_Fragment.onBackPressed();
                    break;
                case 27:
                    mFragPregled_podataka_o_radio_stanici_Detalji_Fragment.onBackPressed();
                    break;
                case 28:
                    mFragDelete_radio_stanice_Fragment.onBackPressed();
                    break;
                case 31: // konvertor datuma
                    mFragKonvertorDatumaFragment.onBackPressed();
                    break;
                 case 35: // sliding tabs oktoih
                     mFragSlidingTabsOktoihFragment.onBackPressed();
                     break;
                 case 42: // sliding tabs pomjanik
                     mSlidingTabsPomjanikFragment.onBackPressed();
                     break;
                 case 44: // o programu
                     mOprogramu_Fragment.onBackPressed();
                     break;
                 default:
                     break;
             }
         }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Closes the drawer on pause, so it is shut when the activity comes back.
        if (drawer.isDrawerOpen(Gravity.START))
        {
            drawer.closeDrawer(Gravity.START);
        }
    }

    public boolean isExternalStorageWritable()
    {
        // Writable only when the state is MEDIA_MOUNTED; every other state, read-only included,
        // returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    public boolean isExternalStorageReadable()
    {
        String state = Environment.getExternalStorageState();
        // Readable when storage is mounted either read-write or read-only; any other state returns
        // false.
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        {
            return true;
        }
        return false;
    }

    public void Show_Alert_Dialog(String porukazkoriistnicka)
    {
        // Every message from this helper appears under the same fixed error title, with one button
        // that cancels the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Setting Dialog Title
        alertDialog.setTitle("Грешка");
        // Setting Dialog Message
        alertDialog.setMessage(porukazkoriistnicka);

        // Setting OK Button
        alertDialog.setButton("Уреду", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void setTitle(CharSequence title)
    {
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }



    public void ChangeTextSizeMain()
    {
        // Five sizes, ordered from smallest to largest; the index of the chosen entry, 0 to 4, is
        // passed straight to ChangeTextSizeWebView.
        final CharSequence[] items = {"најмања", "мала", "нормална", "велика", "највећа"};

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Величина фонта");


        ad.setOnCancelListener(new AlertDialog.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                dialog.cancel();
            }
        });

        ad.setNegativeButton("Откажи", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        // The -1 means no size is preselected, so the list opens with nothing checked.
        ad.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // When the Oktoih tabs are open, poz_tab 0 selects the first tab's WebView and any
                // other value the second. Otherwise the start fragment's WebView is resized.
                if (mFragSlidingTabsOktoihFragment.otvorio_oktoih)
                {
                    if (mFragSlidingTabsOktoihFragment.poz_tab == 0)
                    {
                        mywebView = mFragSlidingTabsOktoihFragment.mywebView_global_tab1;
                    }
                    else
                    {
                        mywebView = mFragSlidingTabsOktoihFragment.mywebView_global_tab2;
                    }
                    mFragSlidingTabsOktoihFragment.ChangeTextSizeWebView(mywebView, which);
                }
                else
                {
                    mywebView = myWebViewFrag.mywebView_global;
                    myWebViewFrag.ChangeTextSizeWebView(mywebView, which);
                }

                // The dialog closes right after a pick, so each opening applies one size.
                dialog.cancel();
            }
        });
        ad.show();
    }

    public void navigateTo(int position)
    {

        Bundle bundle = new Bundle();
        // Only position 0 is handled; any other position leaves the content frame unchanged.
        if (position == 0)
        {
            this.check = 1;
            opcija_koja_ima_webwiew = true;

            // Runs after check and the WebView flag are set, so the options group offers font size
            // on the start page.
            AddGroupItem();
            ucitano_gde_ima_webview = "webview";

            myWebViewFrag = new WebViewFragment();
            // The start fragment receives the local asset page to load under the "OProgramu" key.
            bundle.putString("OProgramu","file:///android_asset/Content/oProgramu/oProgramu.html");
            myWebViewFrag.setArguments(bundle);
            // The page is shown without a back-stack entry; check 1 routes Back to this fragment
            // instead.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, myWebViewFrag, WebViewFragment.TAG).commit();
        }

    }




    public void setuj_promenljive_za_change_textsize()
    {
    }



}
