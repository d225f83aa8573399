/*
 * Turns an inflated layout into its data-binding object: the layout id given to getDataBinder is
 * mapped by viewIdToLayoutId to a local number, and that number picks a switch case that compares
 * the root view's tag with an expected string before constructing the binding class. Numbers
 * lacking a main-switch case go, fifty per block, to three static helpers. getLayoutId runs the
 * other way, from a tag string to a layout id, through the map in InnerLayoutIdLookup. Ids, local
 * numbers and tag strings repeat across these tables and switches, so changing one layout touches
 * each of them.
 */
package ralrevik.application;

import animation.slide.HashCombiner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountActivityBinding;
import app.databinding.ActionBarContentBinding;
import app.databinding.AlertItemBinding;
import app.databinding.BeldeNorBinding;
import app.databinding.ButtonFrameBinding;
import app.databinding.ButtonGridBinding;
import app.databinding.ButtonsLayoutBinding;
import app.databinding.CardListItemBinding;
import app.databinding.ChartBinding;
import app.databinding.ChartDashboardBinding;
import app.databinding.ChartLayoutBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.CheckboxListBinding;
import app.databinding.ClickableLabelBinding;
import app.databinding.ConstraintButtonsBinding;
import app.databinding.DetailCardsBindingImpl;
import app.databinding.DialogActionsBinding;
import app.databinding.DialogButtonsBinding2;
import app.databinding.EarningBinding;
import app.databinding.EditFormRowBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EmptyStateBinding2;
import app.databinding.FilterBinding;
import app.databinding.FooterBinding;
import app.databinding.FrameToolbarBinding;
import app.databinding.HeaderLabelBinding;
import app.databinding.HeaderListBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextRowBinding2;
import app.databinding.InfoCardBinding;
import app.databinding.InstantCoinsBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemImageTextBinding;
import app.databinding.LinearButtonBinding;
import app.databinding.ListScreenBinding;
import app.databinding.LoadingBarBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.MainTabsBinding;
import app.databinding.MainToolbarBinding;
import app.databinding.MainToolbarContainerBinding;
import app.databinding.CoinSearchBinding;
import app.databinding.MergedOrderEmptyTextBinding;
import app.databinding.MergedOrderFragmentBinding;
import app.databinding.MergedOrderListBindingImpl;
import app.databinding.MergedOrderStateBinding;
import app.databinding.MergedOrdersBinding2;
import app.databinding.MergedSectionBinding;
import app.databinding.OpenOrdersBinding;
import app.databinding.OrderFilterBinding;
import app.databinding.OrderFormBinding;
import app.databinding.OrderGuidelinesBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderListBinding2;
import app.databinding.OrderSummaryBinding3;
import app.databinding.OrderSummaryBindingImpl;
import app.databinding.PortfolioBalanceBinding;
import app.databinding.PortfolioBinding;
import app.databinding.PortfolioBinding5;
import app.databinding.PortfolioBottomSheetBinding;
import app.databinding.PortfolioStateBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.QrCodeBinding;
import app.databinding.RadioOptionsBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.ScrollFormBinding;
import app.databinding.ScrollHeaderBinding;
import app.databinding.ScrollableContentBinding;
import app.databinding.SearchContentBindingImpl;
import app.databinding.SearchFormBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.SearchInputBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SendAddressBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsFormBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.ShimmerListBinding;
import app.databinding.ShimmerListBinding2;
import app.databinding.SingleItemBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.SummaryCardBinding4;
import app.databinding.SummaryItemBinding;
import app.databinding.TextListBinding;
import app.databinding.ToggleTextBinding;
import app.databinding.ToolbarActionBinding;
import app.databinding.ToolbarActionsBinding2;
import app.databinding.ToolbarActionsBinding3;
import app.databinding.ToolbarBinding3;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarContainerBinding4;
import app.databinding.ToolbarContentBinding;
import app.databinding.ToolbarContentBinding2;
import app.databinding.ToolbarContentBinding6;
import app.databinding.ToolbarContentBinding7;
import app.databinding.ToolbarContentBinding9;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarSwitchBinding;
import app.databinding.TouchImageBinding;
import app.databinding.TwoButtonLayoutBinding;
import app.databinding.TwoLineTextBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebScreenBinding;
import app.databinding.WebViewBinding3;
import app.databinding.WebViewToolbarBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.CardFormBinding;
import app.databinding.EarningCoinItemBindingImpl;
import bindings.ActivityHomeBinding;
import app.databinding.ExchangeFooterBindingImpl;
import app.databinding.FaqEarningLayoutItemBindingImpl;
import app.databinding.AlertItemBinding2;
import app.databinding.ArchiveImageBinding;
import app.databinding.ArchiveListBinding2;
import app.databinding.BaseContentBindingImpl;
import app.databinding.BuySellFragmentBinding;
import app.databinding.CardDetailBinding;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.ExchangeTrendingBinding;
import app.databinding.FrameTextBinding2;
import app.databinding.HomeTabsBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.InstantBadgeBinding;
import app.databinding.ItemAmountBinding;
import app.databinding.ItemIconListBinding;
import app.databinding.MainScreenBinding3;
import app.databinding.OptionPickerBinding;
import app.databinding.OrderListBinding;
import app.databinding.OrderSummaryBinding4;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.ProfileItemBinding;
import app.databinding.RateAlertBinding;
import app.databinding.RowSendAddressBindingImpl;
import app.databinding.StatsRowBindingImpl;
import app.databinding.SummaryRowBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TextListBinding2;
import app.databinding.TextViewsBindingImpl;
import app.databinding.TradePairItemBinding;
import app.databinding.WebContentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ParamEncoder;

/**
 * Holds no instance fields. Both lookup tables are static, filled by static initializers and only
 * read by the methods here, so every instance answers the same way. The single-view getDataBinder
 * is the main entry point; collectDependencies and getLayoutId supply the rest of what the
 * DataBinderMapper base class asks of a mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "layout not mapped here"; a constant of 0 could never be told apart
   * from a miss. The numbers are used only in this class, as switch labels and as the values
   * stored in viewIdToLayoutId. They can be renumbered if both places change together and the
   * fifty-per-block split in getDataBinder still sends each number to the method that holds its
   * case.
   */
  private static final int LAYOUT_ACTIONBAR = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTBLOCK = 4;

  private static final int LAYOUT_ACTIVITYADDEDITCOINRATEALERT = 5;

  private static final int LAYOUT_ACTIVITYARCHIVEADDRESS = 6;

  private static final int LAYOUT_ACTIVITYARCHIVELIST = 7;

  private static final int LAYOUT_ACTIVITYBRAVEREWARDS = 8;

  private static final int LAYOUT_ACTIVITYCHARTHORIZONTAL = 9;

  private static final int LAYOUT_ACTIVITYCONFIRMVERIFIED = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMATION = 11;

  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTION = 12;

  private static final int LAYOUT_ACTIVITYDETAILHISTORY = 13;

  private static final int LAYOUT_ACTIVITYEARNINGS = 14;

  private static final int LAYOUT_ACTIVITYENTERPIN = 15;

  private static final int LAYOUT_ACTIVITYHELP = 16;

  private static final int LAYOUT_ACTIVITYHISTORY = 17;

  private static final int LAYOUT_ACTIVITYINSTANTBUYSELL = 18;

  private static final int LAYOUT_ACTIVITYINSTANTRESETPIN = 19;

  private static final int LAYOUT_ACTIVITYKYR = 20;

  private static final int LAYOUT_ACTIVITYLEND = 21;

  /**
   * Number 22. Its case in getDataBinder is one of the two constructor calls that pass the binding
   * component before the view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 23;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 24;

  private static final int LAYOUT_ACTIVITYORDERSUMMARY = 25;

  private static final int LAYOUT_ACTIVITYPORTFOLIOHISTORY = 26;

  private static final int LAYOUT_ACTIVITYPROFILE = 27;

  private static final int LAYOUT_ACTIVITYQTCHARTSCREEN = 28;

  private static final int LAYOUT_ACTIVITYRATEALERTLIST = 29;

  private static final int LAYOUT_ACTIVITYREFERRALHISTORY = 30;

  private static final int LAYOUT_ACTIVITYREFERRALNEW = 31;

  private static final int LAYOUT_ACTIVITYREQUESTKYR = 32;

  private static final int LAYOUT_ACTIVITYSECURITYCENTER = 33;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRYCODE = 34;

  private static final int LAYOUT_ACTIVITYSELECTCURRENCY = 35;

  private static final int LAYOUT_ACTIVITYSELECTEXCHANGE = 36;

  private static final int LAYOUT_ACTIVITYSELECTINSTANTPAIR = 37;

  private static final int LAYOUT_ACTIVITYSENDRECEIVE = 38;

  private static final int LAYOUT_ACTIVITYSPLASH = 39;

  private static final int LAYOUT_ACTIVITYSUPPORTCENTER = 40;

  private static final int LAYOUT_ACTIVITYTAXNODE = 41;

  private static final int LAYOUT_ACTIVITYTRADESTATEMENT = 42;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILE = 43;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILEERROR = 44;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 45;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 46;

  private static final int LAYOUT_ACTIVITYWHITELISTSTATUS = 47;

  private static final int LAYOUT_BOTTOMSHEETEXCHANGEORDERSUMMARY = 48;

  private static final int LAYOUT_BOTTOMSHEETQUICKTRADEHISTORY = 49;

  /**
   * 51 opens the second block of fifty: (51 - 1) / 50 = 1. getDataBinder has no helper for block
   * 1, so a number from 51 to 100 is bound only if the main switch holds its case. This one has
   * none, so a view of this layout yields null.
   */
  private static final int LAYOUT_BOTTOMSHEETSELECTDOC = 50;

  private static final int LAYOUT_BOTTOMSHEETSELECTIMAGE = 51;

  private static final int LAYOUT_CANCELOPENORDERBOTTONSHEET = 52;

  private static final int LAYOUT_CONTENTQRCODE = 53;

  private static final int LAYOUT_CUSTOMKYCGLOBALTAB = 54;

  private static final int LAYOUT_DIALOGAADHARCONSENT = 55;

  private static final int LAYOUT_DIALOGADDITIONALDOC = 56;

  private static final int LAYOUT_DIALOGDAILYLIMIT = 57;

  private static final int LAYOUT_DIALOGDOCUMENT = 58;

  private static final int LAYOUT_DIALOGEXCHANGEFEES = 59;

  private static final int LAYOUT_DIALOGINSTANTORDERSUMMARY = 60;

  private static final int LAYOUT_DIALOGKYCUPLOADED = 61;

  private static final int LAYOUT_DIALOGLOGIN = 62;

  private static final int LAYOUT_DIALOGNETWORKFEES = 63;

  private static final int LAYOUT_DIALOGORDEREXECUTED = 64;

  private static final int LAYOUT_DIALOGORDERSETTELMENT = 65;

  private static final int LAYOUT_DIALOGPERMISSION = 66;

  private static final int LAYOUT_DIALOGPREVIEWIMAGE = 67;

  private static final int LAYOUT_DIALOGQTBUYSELLBOTTOM = 68;

  private static final int LAYOUT_DIALOGQUICKTRADEFEES = 69;

  private static final int LAYOUT_DIALOGRATEALERTPAIR = 70;

  private static final int LAYOUT_DIALOGREFERRALLIMIT = 71;

  private static final int LAYOUT_DIALOGSELECTIMAGE = 72;

  private static final int LAYOUT_DIALOGTRADESTATEMENTLOADING = 73;

  private static final int LAYOUT_DIALOGVERIFICATIONOTP = 74;

  private static final int LAYOUT_DIALOGXPRESSCOINBOTTOM = 75;

  private static final int LAYOUT_EARNINGCOINITEM = 76;

  private static final int LAYOUT_EARNINGLAYOUTHEADER = 77;

  private static final int LAYOUT_EARNINGPOPUPDIALOG = 78;

  private static final int LAYOUT_ERRORMESSAGESERVER = 79;

  private static final int LAYOUT_EXCHANGEFOOTER = 80;

  private static final int LAYOUT_EXCHANGEFOOTERONLYMYORDER = 81;

  private static final int LAYOUT_EXCHANGETRADEHOMEHEADER = 82;

  private static final int LAYOUT_FAVLAYOUTITEM = 83;

  private static final int LAYOUT_FRAGMENTAVAILABLEHOLDINGBOTTOMSHEET = 84;

  private static final int LAYOUT_FRAGMENTCOINTRANS = 85;

  private static final int LAYOUT_FRAGMENTCONFIRMATION = 86;

  private static final int LAYOUT_FRAGMENTCREATESENDADDRESS = 87;

  private static final int LAYOUT_FRAGMENTCREATERECEIVEADDRESS = 88;

  private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNT = 89;

  private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNTREASON = 90;

  private static final int LAYOUT_FRAGMENTDECLARATION = 91;

  /**
   * 92 lies in block 1, so its case has to sit in the main switch, where it builds
   * BuySellFragmentBinding; the same holds for LAYOUT_FRAGMENTEXCHANGETRADE (95).
   */
  private static final int LAYOUT_FRAGMENTEXCHANGEBUYSELL = 92;

  private static final int LAYOUT_FRAGMENTCHARTEXCHANGE = 93;

  private static final int LAYOUT_FRAGMENTEXCHANGEHISTORY = 94;

  private static final int LAYOUT_FRAGMENTEXCHANGETRADE = 95;

  private static final int LAYOUT_FRAGMENTFILLEDAMOUNTINFOBOTTOMSHEET = 96;

  private static final int LAYOUT_FRAGMENTHOME = 97;

  private static final int LAYOUT_FRAGMENTKYCTAB = 98;

  private static final int LAYOUT_FRAGMENTKYRRESPONSE = 99;

  /**
   * 100 closes block 1, since (100 - 1) / 50 is still 1; its case in the main switch builds
   * EmptyStateBinding2.
   */
  private static final int LAYOUT_FRAGMENTMERGEDORDEREMPTYSTATE = 100;

  /**
   * 101 opens block 2: (101 - 1) / 50 = 2. Numbers 101 to 150 without a main-switch case go to
   * getDataBinderFrom101. This number has no case there either, so its layout maps to null.
   */
  private static final int LAYOUT_FRAGMENTMYORDER = 101;

  private static final int LAYOUT_FRAGMENTORDERHOME = 102;

  private static final int LAYOUT_FRAGMENTORDEROPENORDER = 103;

  private static final int LAYOUT_FRAGMENTORDERORDERHISTORY = 104;

  /**
   * 105 is resolved in getDataBinderFrom101, which builds OrderSummaryBinding4 when the tag is
   * layout/fragment_order_summary_order_detail_0.
   */
  private static final int LAYOUT_FRAGMENTORDERSUMMARYORDERDETAIL = 105;

  private static final int LAYOUT_FRAGMENTORDERSUMMARYTRADEHISTORY = 106;

  private static final int LAYOUT_FRAGMENTORDERTRADEHISTORY = 107;

  private static final int LAYOUT_FRAGMENTPORTFOLIO = 108;

  private static final int LAYOUT_FRAGMENTPORTFOLIOALERTDIALOG = 109;

  private static final int LAYOUT_FRAGMENTPORTFOLIOCOINSDATAUNAVAILABLEBOTTOMSHEET = 110;

  private static final int LAYOUT_FRAGMENTPORTFOLIOCOINS = 111;

  private static final int LAYOUT_FRAGMENTPORTFOLIODETAILBOTTOMSHEET = 112;

  private static final int LAYOUT_FRAGMENTPORTFOLIOLOCKEDDETAILBOTTOMSHEET = 113;

  private static final int LAYOUT_FRAGMENTPORTFOLIOOVERVIEW = 114;

  private static final int LAYOUT_FRAGMENTPORTFOLIOQUANTITYBOTTOMSHEETDIALOG = 115;

  private static final int LAYOUT_FRAGMENTPROFILE = 116;

  private static final int LAYOUT_FRAGMENTQUICKTRADEHOME = 117;

  private static final int LAYOUT_FRAGMENTRECEIVEADDRESS = 118;

  private static final int LAYOUT_FRAGMENTSENDADDRESS = 119;

  private static final int LAYOUT_FRAGMENTSEND_RECEIVE_ADDRESS = 120;

  private static final int LAYOUT_FRAGMENTTAXNODEBOTTOMSHEET = 121;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 122;

  private static final int LAYOUT_FRAGMENTUNREALISEDPNLBETABOTTOMSHEET = 123;

  private static final int LAYOUT_FRAGMENTWHITELISTFEE = 124;

  private static final int LAYOUT_FRAGMENTWHITELISTSTATUS = 125;

  private static final int LAYOUT_HEADERSETTLEMENT = 126;

  private static final int LAYOUT_INSTANTCOINMENUALERT = 127;

  private static final int LAYOUT_INSTANTCONTEXTALERT = 128;

  private static final int LAYOUT_ITEMACTIONCOIN = 129;

  private static final int LAYOUT_ITEMCATEGORY = 130;

  private static final int LAYOUT_ITEMCOINFIATADAPTER = 131;

  /**
   * 132 is stored in viewIdToLayoutId but has no case in the main switch or in
   * getDataBinderFrom101, so getDataBinder returns null for it once the view has a tag.
   */
  private static final int LAYOUT_EXCHANGELISTFRAGMENT = 132;

  private static final int LAYOUT_ITEMFIATPORTFOLIO = 133;

  private static final int LAYOUT_ITEMLOADINGSTATE = 134;

  private static final int LAYOUT_ITEMOPENORDER = 135;

  private static final int LAYOUT_ITEMOPENORDERTRADEHISTORY = 136;

  private static final int LAYOUT_ITEMORDERACTIONTABSHIMMER = 137;

  private static final int LAYOUT_ITEMORDERHISTORY = 138;

  private static final int LAYOUT_ITEMORDERTABSHIMMER = 139;

  private static final int LAYOUT_ITEMORDERTRADEHISTORY = 140;

  private static final int LAYOUT_ITEMORDERTRADEHISTORYSHIMMER = 141;

  private static final int LAYOUT_ITEMPORTFOLIOHISTORYLIST = 142;

  private static final int LAYOUT_ITEMPORTFOLIOLIST = 143;

  private static final int LAYOUT_ITEMQUICKTRADEFRAGMENT = 144;

  private static final int LAYOUT_ITEMQUICKTRADEFRAGMENTSHIMMER = 145;

  private static final int LAYOUT_ITEMQUICKTRADEHISTORYSHIMMER = 146;

  private static final int LAYOUT_ITEMQUICKTRADETABSHIMMER = 147;

  private static final int LAYOUT_ITEMREFERRALHISTORYACTIVITY = 148;

  private static final int LAYOUT_REFERRALHISTORYSHIMMER = 149;

  /**
   * 150 is the last number of block 2: (150 - 1) / 50 = 2. No helper or main case lists it, so it
   * maps to null.
   */
  private static final int LAYOUT_LAYOUTBANKNOTADDED = 150;

  /**
   * 151 opens block 3: (151 - 1) / 50 = 3, which goes to getDataBinderFrom151. That method has no
   * case for 151, so the result is null.
   */
  private static final int LAYOUT_LAYOUTBUYSELL = 151;

  private static final int LAYOUT_LAYOUTCHARTBAR = 152;

  private static final int LAYOUT_LAYOUTCHARTBUTTON = 153;

  private static final int LAYOUT_LAYOUTCHARTLANDSCAPEBAR = 154;

  private static final int LAYOUT_LAYOUTEXCHANGE = 155;

  private static final int LAYOUT_LAYOUTFAVLOGGEDOUT = 156;

  private static final int LAYOUT_LAYOUTFAVNOCOINS = 157;

  private static final int LAYOUT_LAYOUTKYCUPDATE = 158;

  private static final int LAYOUT_LAYOUTNOFILTERPAIR = 159;

  private static final int LAYOUT_LAYOUTORDERDATERANGEBOTTOMSHEET = 160;

  private static final int LAYOUT_LAYOUTORDERFILTEROPTIONS = 161;

  private static final int LAYOUT_LAYOUTORDERHEADER = 162;

  private static final int LAYOUT_LAYOUTORDERORDERTYPEBOTTOMSHEET = 163;

  private static final int LAYOUT_LAYOUTORDERPAIRBOTTOMSHEET = 164;

  private static final int LAYOUT_LAYOUTORDERSIDEBOTTOMSHEET = 165;

  private static final int LAYOUT_LAYOUTORDERSOURCEBOTTOMSHEET = 166;

  private static final int LAYOUT_LAYOUTORDERSTATUSBOTTOMSHEET = 167;

  private static final int LAYOUT_LAYOUTORDERSUMMARYOPENDETAILSHIMMER = 168;

  private static final int LAYOUT_LAYOUTORDERSUMMARYTRADEHISTORYSHIMMER = 169;

  private static final int LAYOUT_LAYOUTPERCENTAGEITEM = 170;

  private static final int LAYOUT_LAYOUTPORTFOLIOGETSTARTED = 171;

  private static final int LAYOUT_LAYOUTPORTFOLIOLOADING = 172;

  private static final int LAYOUT_LAYOUTPORTFOLIOQUICKOPTIONS = 173;

  private static final int LAYOUT_LAYOUTPREVIEWSUMMARYBTN = 174;

  private static final int LAYOUT_LAYOUTSTATEMENTTYPEITEM = 175;

  private static final int LAYOUT_LAYOUTSTATEMENTTYPESHIMMER = 176;

  private static final int LAYOUT_LAYOUTTAXNODELOADING = 177;

  private static final int LAYOUT_LAYOUTTRADEVALUE = 178;

  private static final int LAYOUT_LAYOUTUSERAUTHENTICATION = 179;

  private static final int LAYOUT_LISTFOOTERLOADMORE = 180;

  private static final int LAYOUT_MYOPENORDERS = 181;

  private static final int LAYOUT_NEWITEMCATEGORY = 182;

  private static final int LAYOUT_NEWPOPUPSORT = 183;

  private static final int LAYOUT_NOSEARCHLAYOUT = 184;

  private static final int LAYOUT_PINPASSWORD = 185;

  private static final int LAYOUT_POPUPCHARTDURATION = 186;

  /**
   * 187 falls in block 3, (187 - 1) / 50 = 3, and its case in getDataBinderFrom151 is the second
   * constructor call that puts the binding component first.
   */
  private static final int LAYOUT_POPUPSORT = 187;

  private static final int LAYOUT_POPUPWINDOWMORE = 188;

  private static final int LAYOUT_PROGRESSBOTTOM = 189;

  private static final int LAYOUT_QUICKTRADEHOMEHEADER = 190;

  private static final int LAYOUT_REFERRALHISTORYHEADER = 191;

  private static final int LAYOUT_ROWARCHIVE = 192;

  private static final int LAYOUT_ROWARCHIVEADDRESS = 193;

  private static final int LAYOUT_ROWAR_CHIVEIMAGE = 194;

  private static final int LAYOUT_ROWCOINTRANSACTION = 195;

  private static final int LAYOUT_ROWCOUNTRYITEM = 196;

  private static final int LAYOUT_ROWEXCHANGEITEM = 197;

  private static final int LAYOUT_ROWFEESADAPTER = 198;

  private static final int LAYOUT_ROWKNOWYOURRIGHTS = 199;

  /**
   * 200 still belongs to block 3, since (200 - 1) / 50 = 3; getDataBinderFrom151 has no case for
   * it, so it maps to null.
   */
  private static final int LAYOUT_ROWOCCUPATIONFUNDS = 200;

  /**
   * 201 opens block 4: (201 - 1) / 50 = 4, resolved by getDataBinderFrom201, which builds
   * StatsRowBindingImpl for it.
   */
  private static final int LAYOUT_ORDERHEDERSETTLEMENT = 201;

  private static final int LAYOUT_ORDERSETTLEMENT = 202;

  private static final int LAYOUT_ROWQUICKTRADEFEES = 203;

  private static final int LAYOUT_ROWQUICKTRADEHISTORY = 204;

  private static final int LAYOUT_ROWRATEALERTPAIR = 205;

  private static final int LAYOUT_ROWRATEALERTS = 206;

  private static final int LAYOUT_ROWRECEIVEADDRESS = 207;

  private static final int LAYOUT_ROWSENDADDRESS = 208;

  private static final int LAYOUT_ROWTRADEMYORDER = 209;

  private static final int LAYOUT_ROWTRADEFEESADAPTER = 210;

  private static final int LAYOUT_ROWUPLOADDOC = 211;

  private static final int LAYOUT_ROWVIEWKYCDOC = 212;

  private static final int LAYOUT_ROWWELCOMEKYC = 213;

  private static final int LAYOUT_SELECTINSTANTPAIRITEM = 214;

  private static final int LAYOUT_TABFILTERCUSTOM = 215;

  private static final int LAYOUT_TABSQTMORE = 216;

  /**
   * One of the four numbers getDataBinderFrom201 handles, together with 201, 218 and 221.
   */
  private static final int LAYOUT_TOOLBAR = 217;

  private static final int LAYOUT_TOOLBARACCOUNT = 218;

  private static final int LAYOUT_TOOLBARFIATHISTORY = 219;

  private static final int LAYOUT_TOOLBARGENERAL = 220;

  private static final int LAYOUT_TOOLBARMAIN = 221;

  private static final int LAYOUT_TOTALFEESBOTTOMSHEET = 222;

  /**
   * The last number whose key in viewIdToLayoutId is written as a literal id; from 224 on the keys
   * come from R.layout fields. 223 reaches getDataBinderFrom201 and, having no case there, maps to
   * null.
   */
  private static final int LAYOUT_VIEWAPPSNACKBAR = 223;

  /**
   * 224 also falls in block 4, but the main switch has a case for it, and that case returns or
   * throws before the block split runs, so getDataBinderFrom201 never sees it. The same holds for
   * each number from here up to 250, all of which have main-switch cases.
   */
  private static final int LAYOUT_B2_ACCOUNT_CONTAINER = 224;

  private static final int LAYOUT_B2_ACTIVITY_OPEN_ORDERS_VIEW_PAGER = 225;

  private static final int LAYOUT_B2_ACTIVITY_PASSWORD = 226;

  private static final int LAYOUT_B2_ACTIVITY_PIN_LOCK = 227;

  private static final int LAYOUT_B2_ACTIVITY_SWITCH_SETTINGS = 228;

  private static final int LAYOUT_B2_ACTIVITY_VERIFICATION = 229;

  private static final int LAYOUT_B2_AMOUNT_DETAILS_BASE = 230;

  private static final int LAYOUT_B2_BASE_VIEW = 231;

  private static final int LAYOUT_B2_BUTTON_TEXT = 232;

  private static final int LAYOUT_B2_CARD_TITLE = 233;

  private static final int LAYOUT_B2_CHECKABLE_ROW = 234;

  private static final int LAYOUT_B2_CHECKBOX_LIST_BASE = 235;

  private static final int LAYOUT_B2_CONTENT = 236;

  private static final int LAYOUT_B2_DETAIL = 237;

  private static final int LAYOUT_B2_DETAIL_SCREEN = 238;

  private static final int LAYOUT_B2_DIALOG_ACTIONS_BASE = 239;

  private static final int LAYOUT_B2_DIALOG_BUTTONS = 240;

  private static final int LAYOUT_B2_FILTER_BASE = 241;

  private static final int LAYOUT_B2_FRAME = 242;

  private static final int LAYOUT_B2_FRAME_CONTAINER = 243;

  private static final int LAYOUT_B2_FRAME_TOOLBAR_BASE = 244;

  private static final int LAYOUT_B2_HEADER = 245;

  private static final int LAYOUT_B2_HEADER_3 = 246;

  private static final int LAYOUT_B2_HEADER_CONTAINER = 247;

  private static final int LAYOUT_B2_HEADER_LIST = 248;

  private static final int LAYOUT_B2_INNER_CONTENT = 249;

  private static final int LAYOUT_B2_ITEM_CHECKABLE_BASE = 250;

  /**
   * (251 - 1) / 50 = 5, a block with no helper. From here upward a number is bound only through
   * its main-switch case; a number here without one would make getDataBinder return null.
   */
  private static final int LAYOUT_B2_ITEM_HEADER_BASE = 251;

  private static final int LAYOUT_B2_LABEL_TRIPLE = 252;

  private static final int LAYOUT_B2_LIST_ITEM_COIN = 253;

  private static final int LAYOUT_B2_LOADING_BAR = 254;

  private static final int LAYOUT_B2_LOGIN_FORM_BINDING_BASE = 255;

  private static final int LAYOUT_B2_MERGED_ORDER_LIST = 256;

  private static final int LAYOUT_B2_OPEN_ORDER_ITEM = 257;

  private static final int LAYOUT_B2_ORDER_FORM = 258;

  private static final int LAYOUT_B2_ORDER_LIST = 259;

  private static final int LAYOUT_B2_ORDER_LIST_BASE = 260;

  private static final int LAYOUT_B2_ORDER_SIDE = 261;

  private static final int LAYOUT_B2_ORDER_SUMMARY_2 = 262;

  private static final int LAYOUT_B2_ORDERS_TABS = 263;

  private static final int LAYOUT_B2_PORTFOLIO = 264;

  private static final int LAYOUT_B2_PROFILE = 265;

  private static final int LAYOUT_B2_RECYCLER = 266;

  private static final int LAYOUT_B2_RECYCLER_LIST = 267;

  private static final int LAYOUT_B2_RECYCLER_PROGRESS = 268;

  private static final int LAYOUT_B2_RECYCLER_SCREEN = 269;

  private static final int LAYOUT_B2_REFRESH_LIST = 270;

  private static final int LAYOUT_B2_REFRESH_LIST_BASE = 271;

  private static final int LAYOUT_B2_SEARCH_CONTENT = 272;

  private static final int LAYOUT_B2_SEARCH_FORM_BASE = 273;

  private static final int LAYOUT_B2_SEARCH_LIST = 274;

  private static final int LAYOUT_B2_SEARCH_LIST_BASE = 275;

  private static final int LAYOUT_B2_SETTINGS_SWITCHES = 276;

  private static final int LAYOUT_B2_SHIMMER_LIST = 277;

  private static final int LAYOUT_B2_SUMMARY = 278;

  private static final int LAYOUT_B2_SUMMARY_CARD = 279;

  private static final int LAYOUT_B2_TEXT_RECYCLER = 280;

  private static final int LAYOUT_B2_TOOLBAR_ADDRESS_TITLE = 281;

  private static final int LAYOUT_B2_TOOLBAR_BASE2 = 282;

  private static final int LAYOUT_B2_TOOLBAR_BASE_4_LAYOUT = 283;

  private static final int LAYOUT_B2_TOOLBAR_CONTAINER = 284;

  private static final int LAYOUT_B2_TOOLBAR_CONTENT = 285;

  private static final int LAYOUT_B2_TOOLBAR_INCLUDE = 286;

  private static final int LAYOUT_B2_TOOLBAR_LIST = 287;

  private static final int LAYOUT_B2_TWO_TEXT = 288;

  private static final int LAYOUT_B2_VIEW_MODEL_BASE = 289;

  private static final int LAYOUT_B2_WEB_LOADER = 290;

  private static final int LAYOUT_B2_WEB_PROGRESS = 291;

  private static final int LAYOUT_B2_WEB_STATE = 292;

  private static final int LAYOUT_B2_WEB_VIEW = 293;

  private static final int LAYOUT_B2_WEB_VIEW_2 = 294;

  private static final int LAYOUT_B2_FORM_FIELDS = 295;

  private static final int LAYOUT_B2_TOOLBAR_BAR = 296;

  private static final int LAYOUT_B2_ROW_ORDER_VIEW_FOR_MY_ORDERS = 297;

  private static final int LAYOUT_B2_ROW_SEND_ADDRESS = 298;

  private static final int LAYOUT_B2_INPUT_FIELD = 299;

  private static final int LAYOUT_B2_TRADE_PAIR = 300;

  private static final int LAYOUT_B2_ABSTRACT_ITEM_ICON_LIST = 301;

  private static final int LAYOUT_B2_ROW_ARCHIVE_ADDRESS = 302;

  private static final int LAYOUT_B2_ROW_ARCHIVE_IMAGE = 303;

  /**
   * Numbers 304 and 305 are not assigned. Gaps do no harm, because the numbers are only compared
   * as switch labels and never used as indexes or sizes.
   */
  private static final int LAYOUT_B2_RATE_ALERT_LIST = 306;

  private static final int LAYOUT_B2_ALERT_BASE_ = 307;

  /**
   * 308 and 309 are unused as well, like the gap before 306.
   */
  private static final int LAYOUT_B2_COLLAPSING_HEADER = 310;

  private static final int LAYOUT_B2_PROFILE_FORM = 311;

  private static final int LAYOUT_B2_INSTANT_SORT_BADGE = 312;

  private static final int LAYOUT_B2_TEXT_LIST = 313;

  private static final int LAYOUT_B2_ORDER_LIST_SCREEN = 314;

  private static final int LAYOUT_B2_IMAGE_TITLE = 315;

  private static final int LAYOUT_B2_LIST_OCCUPATION_ITEM = 316;

  private static final int LAYOUT_B2_FRAME_TEXT = 317;

  /**
   * 318 through 323 are unused; 324 to 327 continue the sequence and each has a case in the main
   * switch.
   */
  private static final int LAYOUT_B2_BASE_CONTENT = 324;

  private static final int LAYOUT_B2_ORDER_FILL_ROW = 325;

  private static final int LAYOUT_B2_CARD_BASE = 326;

  private static final int LAYOUT_B2_ITEM_TRANSACTIONS = 327;

  /**
   * Maps the layout id handed to getDataBinder to a local number. Its keys are the same ids that
   * sKeys maps tag strings to, so both tables must list matching ids for getLayoutId and
   * getDataBinder to agree. 294 is only the starting capacity; SparseIntArray grows when more keys
   * are put than it can hold, and the block below puts more than 294.
   */
  public static final SparseIntArray viewIdToLayoutId = new SparseIntArray(294);

  static {
    // SparseIntArray.put keeps keys sorted and finds each slot with a binary search. Because these
    // literal ids rise from line to line, each new key lands at the end and no stored entry has to
    // shift. A key put a second time would replace its earlier value, so each layout id belongs on
    // one line only.
    viewIdToLayoutId.put(2131558428, LAYOUT_ACTIONBAR);
    viewIdToLayoutId.put(2131558429, LAYOUT_ACTIVITYABOUTUS);
    viewIdToLayoutId.put(2131558430, LAYOUT_ACTIVITYACCOUNT);
    viewIdToLayoutId.put(2131558431, LAYOUT_ACTIVITYACCOUNTBLOCK);
    // Ids missing from the sequence, such as the one between 2131558431 and 2131558433, have no
    // entry; getDataBinder returns null for them without reading the tag.
    viewIdToLayoutId.put(2131558433, LAYOUT_ACTIVITYADDEDITCOINRATEALERT);
    viewIdToLayoutId.put(2131558435, LAYOUT_ACTIVITYARCHIVEADDRESS);
    viewIdToLayoutId.put(2131558436, LAYOUT_ACTIVITYARCHIVELIST);
    viewIdToLayoutId.put(2131558438, LAYOUT_ACTIVITYBRAVEREWARDS);
    viewIdToLayoutId.put(2131558439, LAYOUT_ACTIVITYCHARTHORIZONTAL);
    viewIdToLayoutId.put(2131558440, LAYOUT_ACTIVITYCONFIRMVERIFIED);
    viewIdToLayoutId.put(2131558441, LAYOUT_ACTIVITYCONFIRMATION);
    viewIdToLayoutId.put(2131558442, LAYOUT_ACTIVITYCOUNTRYSELECTION);
    viewIdToLayoutId.put(2131558443, LAYOUT_ACTIVITYDETAILHISTORY);
    viewIdToLayoutId.put(2131558444, LAYOUT_ACTIVITYEARNINGS);
    viewIdToLayoutId.put(2131558445, LAYOUT_ACTIVITYENTERPIN);
    viewIdToLayoutId.put(2131558447, LAYOUT_ACTIVITYHELP);
    viewIdToLayoutId.put(2131558448, LAYOUT_ACTIVITYHISTORY);
    viewIdToLayoutId.put(2131558449, LAYOUT_ACTIVITYINSTANTBUYSELL);
    viewIdToLayoutId.put(2131558450, LAYOUT_ACTIVITYINSTANTRESETPIN);
    viewIdToLayoutId.put(2131558452, LAYOUT_ACTIVITYKYR);
    viewIdToLayoutId.put(2131558453, LAYOUT_ACTIVITYLEND);
    viewIdToLayoutId.put(2131558454, LAYOUT_ACTIVITYMAIN);
    viewIdToLayoutId.put(2131558456, LAYOUT_ACTIVITYNOTIFICATION);
    viewIdToLayoutId.put(2131558457, LAYOUT_ACTIVITYORDERHISTORY);
    viewIdToLayoutId.put(2131558458, LAYOUT_ACTIVITYORDERSUMMARY);
    viewIdToLayoutId.put(2131558459, LAYOUT_ACTIVITYPORTFOLIOHISTORY);
    viewIdToLayoutId.put(2131558460, LAYOUT_ACTIVITYPROFILE);
    viewIdToLayoutId.put(2131558461, LAYOUT_ACTIVITYQTCHARTSCREEN);
    viewIdToLayoutId.put(2131558462, LAYOUT_ACTIVITYRATEALERTLIST);
    viewIdToLayoutId.put(2131558463, LAYOUT_ACTIVITYREFERRALHISTORY);
    viewIdToLayoutId.put(2131558464, LAYOUT_ACTIVITYREFERRALNEW);
    viewIdToLayoutId.put(2131558465, LAYOUT_ACTIVITYREQUESTKYR);
    viewIdToLayoutId.put(2131558467, LAYOUT_ACTIVITYSECURITYCENTER);
    viewIdToLayoutId.put(2131558468, LAYOUT_ACTIVITYSELECTCOUNTRYCODE);
    viewIdToLayoutId.put(2131558469, LAYOUT_ACTIVITYSELECTCURRENCY);
    viewIdToLayoutId.put(2131558470, LAYOUT_ACTIVITYSELECTEXCHANGE);
    viewIdToLayoutId.put(2131558471, LAYOUT_ACTIVITYSELECTINSTANTPAIR);
    viewIdToLayoutId.put(2131558473, LAYOUT_ACTIVITYSENDRECEIVE);
    viewIdToLayoutId.put(2131558474, LAYOUT_ACTIVITYSPLASH);
    viewIdToLayoutId.put(2131558475, LAYOUT_ACTIVITYSUPPORTCENTER);
    viewIdToLayoutId.put(2131558476, LAYOUT_ACTIVITYTAXNODE);
    viewIdToLayoutId.put(2131558477, LAYOUT_ACTIVITYTRADESTATEMENT);
    viewIdToLayoutId.put(2131558479, LAYOUT_ACTIVITYVERIFYMOBILE);
    viewIdToLayoutId.put(2131558480, LAYOUT_ACTIVITYVERIFYMOBILEERROR);
    viewIdToLayoutId.put(2131558481, LAYOUT_ACTIVITYVERIFYOTP);
    viewIdToLayoutId.put(2131558483, LAYOUT_ACTIVITYWEBVIEW);
    viewIdToLayoutId.put(2131558484, LAYOUT_ACTIVITYWHITELISTSTATUS);
    viewIdToLayoutId.put(2131558486, LAYOUT_BOTTOMSHEETEXCHANGEORDERSUMMARY);
    viewIdToLayoutId.put(2131558487, LAYOUT_BOTTOMSHEETQUICKTRADEHISTORY);
    viewIdToLayoutId.put(2131558488, LAYOUT_BOTTOMSHEETSELECTDOC);
    viewIdToLayoutId.put(2131558489, LAYOUT_BOTTOMSHEETSELECTIMAGE);
    // The literal ids jump here from 2131558492 to 2131558500; the ids in between have no entry in
    // this class.
    viewIdToLayoutId.put(2131558492, LAYOUT_CANCELOPENORDERBOTTONSHEET);
    viewIdToLayoutId.put(2131558500, LAYOUT_CONTENTQRCODE);
    viewIdToLayoutId.put(2131558502, LAYOUT_CUSTOMKYCGLOBALTAB);
    viewIdToLayoutId.put(2131558522, LAYOUT_DIALOGAADHARCONSENT);
    viewIdToLayoutId.put(2131558523, LAYOUT_DIALOGADDITIONALDOC);
    viewIdToLayoutId.put(2131558527, LAYOUT_DIALOGDAILYLIMIT);
    viewIdToLayoutId.put(2131558528, LAYOUT_DIALOGDOCUMENT);
    viewIdToLayoutId.put(2131558529, LAYOUT_DIALOGEXCHANGEFEES);
    viewIdToLayoutId.put(2131558530, LAYOUT_DIALOGINSTANTORDERSUMMARY);
    viewIdToLayoutId.put(2131558531, LAYOUT_DIALOGKYCUPLOADED);
    viewIdToLayoutId.put(2131558532, LAYOUT_DIALOGLOGIN);
    viewIdToLayoutId.put(2131558533, LAYOUT_DIALOGNETWORKFEES);
    viewIdToLayoutId.put(2131558534, LAYOUT_DIALOGORDEREXECUTED);
    viewIdToLayoutId.put(2131558535, LAYOUT_DIALOGORDERSETTELMENT);
    viewIdToLayoutId.put(2131558536, LAYOUT_DIALOGPERMISSION);
    viewIdToLayoutId.put(2131558538, LAYOUT_DIALOGPREVIEWIMAGE);
    viewIdToLayoutId.put(2131558539, LAYOUT_DIALOGQTBUYSELLBOTTOM);
    viewIdToLayoutId.put(2131558540, LAYOUT_DIALOGQUICKTRADEFEES);
    viewIdToLayoutId.put(2131558541, LAYOUT_DIALOGRATEALERTPAIR);
    viewIdToLayoutId.put(2131558542, LAYOUT_DIALOGREFERRALLIMIT);
    viewIdToLayoutId.put(2131558543, LAYOUT_DIALOGSELECTIMAGE);
    viewIdToLayoutId.put(2131558545, LAYOUT_DIALOGTRADESTATEMENTLOADING);
    viewIdToLayoutId.put(2131558546, LAYOUT_DIALOGVERIFICATIONOTP);
    viewIdToLayoutId.put(2131558547, LAYOUT_DIALOGXPRESSCOINBOTTOM);
    viewIdToLayoutId.put(2131558550, LAYOUT_EARNINGCOINITEM);
    viewIdToLayoutId.put(2131558551, LAYOUT_EARNINGLAYOUTHEADER);
    viewIdToLayoutId.put(2131558552, LAYOUT_EARNINGPOPUPDIALOG);
    viewIdToLayoutId.put(2131558553, LAYOUT_ERRORMESSAGESERVER);
    viewIdToLayoutId.put(2131558556, LAYOUT_EXCHANGEFOOTER);
    viewIdToLayoutId.put(2131558557, LAYOUT_EXCHANGEFOOTERONLYMYORDER);
    viewIdToLayoutId.put(2131558558, LAYOUT_EXCHANGETRADEHOMEHEADER);
    viewIdToLayoutId.put(2131558570, LAYOUT_FAVLAYOUTITEM);
    viewIdToLayoutId.put(2131558576, LAYOUT_FRAGMENTAVAILABLEHOLDINGBOTTOMSHEET);
    viewIdToLayoutId.put(2131558578, LAYOUT_FRAGMENTCOINTRANS);
    viewIdToLayoutId.put(2131558579, LAYOUT_FRAGMENTCONFIRMATION);
    viewIdToLayoutId.put(2131558580, LAYOUT_FRAGMENTCREATESENDADDRESS);
    viewIdToLayoutId.put(2131558581, LAYOUT_FRAGMENTCREATERECEIVEADDRESS);
    viewIdToLayoutId.put(2131558582, LAYOUT_FRAGMENTDEACTIVATEACCOUNT);
    viewIdToLayoutId.put(2131558583, LAYOUT_FRAGMENTDEACTIVATEACCOUNTREASON);
    viewIdToLayoutId.put(2131558584, LAYOUT_FRAGMENTDECLARATION);
    viewIdToLayoutId.put(2131558586, LAYOUT_FRAGMENTEXCHANGEBUYSELL);
    viewIdToLayoutId.put(2131558587, LAYOUT_FRAGMENTCHARTEXCHANGE);
    viewIdToLayoutId.put(2131558588, LAYOUT_FRAGMENTEXCHANGEHISTORY);
    viewIdToLayoutId.put(2131558589, LAYOUT_FRAGMENTEXCHANGETRADE);
    viewIdToLayoutId.put(2131558590, LAYOUT_FRAGMENTFILLEDAMOUNTINFOBOTTOMSHEET);
    viewIdToLayoutId.put(2131558591, LAYOUT_FRAGMENTHOME);
    viewIdToLayoutId.put(2131558595, LAYOUT_FRAGMENTKYCTAB);
    viewIdToLayoutId.put(2131558597, LAYOUT_FRAGMENTKYRRESPONSE);
    viewIdToLayoutId.put(2131558599, LAYOUT_FRAGMENTMERGEDORDEREMPTYSTATE);
    viewIdToLayoutId.put(2131558600, LAYOUT_FRAGMENTMYORDER);
    viewIdToLayoutId.put(2131558601, LAYOUT_FRAGMENTORDERHOME);
    viewIdToLayoutId.put(2131558602, LAYOUT_FRAGMENTORDEROPENORDER);
    viewIdToLayoutId.put(2131558603, LAYOUT_FRAGMENTORDERORDERHISTORY);
    viewIdToLayoutId.put(2131558604, LAYOUT_FRAGMENTORDERSUMMARYORDERDETAIL);
    viewIdToLayoutId.put(2131558605, LAYOUT_FRAGMENTORDERSUMMARYTRADEHISTORY);
    viewIdToLayoutId.put(2131558606, LAYOUT_FRAGMENTORDERTRADEHISTORY);
    viewIdToLayoutId.put(2131558608, LAYOUT_FRAGMENTPORTFOLIO);
    viewIdToLayoutId.put(2131558609, LAYOUT_FRAGMENTPORTFOLIOALERTDIALOG);
    viewIdToLayoutId.put(2131558610, LAYOUT_FRAGMENTPORTFOLIOCOINSDATAUNAVAILABLEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558611, LAYOUT_FRAGMENTPORTFOLIOCOINS);
    viewIdToLayoutId.put(2131558612, LAYOUT_FRAGMENTPORTFOLIODETAILBOTTOMSHEET);
    viewIdToLayoutId.put(2131558613, LAYOUT_FRAGMENTPORTFOLIOLOCKEDDETAILBOTTOMSHEET);
    viewIdToLayoutId.put(2131558614, LAYOUT_FRAGMENTPORTFOLIOOVERVIEW);
    viewIdToLayoutId.put(2131558615, LAYOUT_FRAGMENTPORTFOLIOQUANTITYBOTTOMSHEETDIALOG);
    viewIdToLayoutId.put(2131558616, LAYOUT_FRAGMENTPROFILE);
    viewIdToLayoutId.put(2131558617, LAYOUT_FRAGMENTQUICKTRADEHOME);
    viewIdToLayoutId.put(2131558618, LAYOUT_FRAGMENTRECEIVEADDRESS);
    viewIdToLayoutId.put(2131558619, LAYOUT_FRAGMENTSENDADDRESS);
    viewIdToLayoutId.put(2131558620, LAYOUT_FRAGMENTSEND_RECEIVE_ADDRESS);
    viewIdToLayoutId.put(2131558621, LAYOUT_FRAGMENTTAXNODEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558622, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
    viewIdToLayoutId.put(2131558623, LAYOUT_FRAGMENTUNREALISEDPNLBETABOTTOMSHEET);
    viewIdToLayoutId.put(2131558624, LAYOUT_FRAGMENTWHITELISTFEE);
    viewIdToLayoutId.put(2131558625, LAYOUT_FRAGMENTWHITELISTSTATUS);
    viewIdToLayoutId.put(2131558627, LAYOUT_HEADERSETTLEMENT);
    // Another jump in the literal ids, from 2131558627 to 2131558710, again leaving the ids in
    // between unmapped.
    viewIdToLayoutId.put(2131558710, LAYOUT_INSTANTCOINMENUALERT);
    viewIdToLayoutId.put(2131558711, LAYOUT_INSTANTCONTEXTALERT);
    viewIdToLayoutId.put(2131558712, LAYOUT_ITEMACTIONCOIN);
    viewIdToLayoutId.put(2131558714, LAYOUT_ITEMCATEGORY);
    viewIdToLayoutId.put(2131558715, LAYOUT_ITEMCOINFIATADAPTER);
    viewIdToLayoutId.put(2131558716, LAYOUT_EXCHANGELISTFRAGMENT);
    viewIdToLayoutId.put(2131558717, LAYOUT_ITEMFIATPORTFOLIO);
    viewIdToLayoutId.put(2131558718, LAYOUT_ITEMLOADINGSTATE);
    viewIdToLayoutId.put(2131558719, LAYOUT_ITEMOPENORDER);
    viewIdToLayoutId.put(2131558721, LAYOUT_ITEMOPENORDERTRADEHISTORY);
    viewIdToLayoutId.put(2131558722, LAYOUT_ITEMORDERACTIONTABSHIMMER);
    viewIdToLayoutId.put(2131558723, LAYOUT_ITEMORDERHISTORY);
    viewIdToLayoutId.put(2131558724, LAYOUT_ITEMORDERTABSHIMMER);
    viewIdToLayoutId.put(2131558725, LAYOUT_ITEMORDERTRADEHISTORY);
    viewIdToLayoutId.put(2131558726, LAYOUT_ITEMORDERTRADEHISTORYSHIMMER);
    viewIdToLayoutId.put(2131558728, LAYOUT_ITEMPORTFOLIOHISTORYLIST);
    viewIdToLayoutId.put(2131558729, LAYOUT_ITEMPORTFOLIOLIST);
    viewIdToLayoutId.put(2131558730, LAYOUT_ITEMQUICKTRADEFRAGMENT);
    viewIdToLayoutId.put(2131558731, LAYOUT_ITEMQUICKTRADEFRAGMENTSHIMMER);
    viewIdToLayoutId.put(2131558732, LAYOUT_ITEMQUICKTRADEHISTORYSHIMMER);
    viewIdToLayoutId.put(2131558733, LAYOUT_ITEMQUICKTRADETABSHIMMER);
    viewIdToLayoutId.put(2131558734, LAYOUT_ITEMREFERRALHISTORYACTIVITY);
    viewIdToLayoutId.put(2131558735, LAYOUT_REFERRALHISTORYSHIMMER);
    viewIdToLayoutId.put(2131558737, LAYOUT_LAYOUTBANKNOTADDED);
    viewIdToLayoutId.put(2131558738, LAYOUT_LAYOUTBUYSELL);
    viewIdToLayoutId.put(2131558739, LAYOUT_LAYOUTCHARTBAR);
    viewIdToLayoutId.put(2131558740, LAYOUT_LAYOUTCHARTBUTTON);
    viewIdToLayoutId.put(2131558741, LAYOUT_LAYOUTCHARTLANDSCAPEBAR);
    viewIdToLayoutId.put(2131558746, LAYOUT_LAYOUTEXCHANGE);
    viewIdToLayoutId.put(2131558747, LAYOUT_LAYOUTFAVLOGGEDOUT);
    viewIdToLayoutId.put(2131558748, LAYOUT_LAYOUTFAVNOCOINS);
    viewIdToLayoutId.put(2131558751, LAYOUT_LAYOUTKYCUPDATE);
    viewIdToLayoutId.put(2131558752, LAYOUT_LAYOUTNOFILTERPAIR);
    viewIdToLayoutId.put(2131558754, LAYOUT_LAYOUTORDERDATERANGEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558755, LAYOUT_LAYOUTORDERFILTEROPTIONS);
    viewIdToLayoutId.put(2131558756, LAYOUT_LAYOUTORDERHEADER);
    viewIdToLayoutId.put(2131558757, LAYOUT_LAYOUTORDERORDERTYPEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558758, LAYOUT_LAYOUTORDERPAIRBOTTOMSHEET);
    viewIdToLayoutId.put(2131558759, LAYOUT_LAYOUTORDERSIDEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558760, LAYOUT_LAYOUTORDERSOURCEBOTTOMSHEET);
    viewIdToLayoutId.put(2131558761, LAYOUT_LAYOUTORDERSTATUSBOTTOMSHEET);
    viewIdToLayoutId.put(2131558762, LAYOUT_LAYOUTORDERSUMMARYOPENDETAILSHIMMER);
    viewIdToLayoutId.put(2131558765, LAYOUT_LAYOUTORDERSUMMARYTRADEHISTORYSHIMMER);
    viewIdToLayoutId.put(2131558766, LAYOUT_LAYOUTPERCENTAGEITEM);
    viewIdToLayoutId.put(2131558767, LAYOUT_LAYOUTPORTFOLIOGETSTARTED);
    viewIdToLayoutId.put(2131558768, LAYOUT_LAYOUTPORTFOLIOLOADING);
    viewIdToLayoutId.put(2131558769, LAYOUT_LAYOUTPORTFOLIOQUICKOPTIONS);
    viewIdToLayoutId.put(2131558770, LAYOUT_LAYOUTPREVIEWSUMMARYBTN);
    viewIdToLayoutId.put(2131558772, LAYOUT_LAYOUTSTATEMENTTYPEITEM);
    viewIdToLayoutId.put(2131558773, LAYOUT_LAYOUTSTATEMENTTYPESHIMMER);
    viewIdToLayoutId.put(2131558774, LAYOUT_LAYOUTTAXNODELOADING);
    viewIdToLayoutId.put(2131558776, LAYOUT_LAYOUTTRADEVALUE);
    viewIdToLayoutId.put(2131558778, LAYOUT_LAYOUTUSERAUTHENTICATION);
    viewIdToLayoutId.put(2131558783, LAYOUT_LISTFOOTERLOADMORE);
    // And here from 2131558783 to 2131558938; the local numbers themselves stay consecutive across
    // these jumps.
    viewIdToLayoutId.put(2131558938, LAYOUT_MYOPENORDERS);
    viewIdToLayoutId.put(2131558939, LAYOUT_NEWITEMCATEGORY);
    viewIdToLayoutId.put(2131558940, LAYOUT_NEWPOPUPSORT);
    viewIdToLayoutId.put(2131558941, LAYOUT_NOSEARCHLAYOUT);
    viewIdToLayoutId.put(2131558957, LAYOUT_PINPASSWORD);
    viewIdToLayoutId.put(2131558958, LAYOUT_POPUPCHARTDURATION);
    viewIdToLayoutId.put(2131558959, LAYOUT_POPUPSORT);
    viewIdToLayoutId.put(2131558960, LAYOUT_POPUPWINDOWMORE);
    viewIdToLayoutId.put(2131558962, LAYOUT_PROGRESSBOTTOM);
    viewIdToLayoutId.put(2131558963, LAYOUT_QUICKTRADEHOMEHEADER);
    viewIdToLayoutId.put(2131558964, LAYOUT_REFERRALHISTORYHEADER);
    viewIdToLayoutId.put(2131558965, LAYOUT_ROWARCHIVE);
    viewIdToLayoutId.put(2131558966, LAYOUT_ROWARCHIVEADDRESS);
    viewIdToLayoutId.put(2131558967, LAYOUT_ROWAR_CHIVEIMAGE);
    viewIdToLayoutId.put(2131558969, LAYOUT_ROWCOINTRANSACTION);
    viewIdToLayoutId.put(2131558970, LAYOUT_ROWCOUNTRYITEM);
    viewIdToLayoutId.put(2131558971, LAYOUT_ROWEXCHANGEITEM);
    viewIdToLayoutId.put(2131558972, LAYOUT_ROWFEESADAPTER);
    viewIdToLayoutId.put(2131558973, LAYOUT_ROWKNOWYOURRIGHTS);
    viewIdToLayoutId.put(2131558974, LAYOUT_ROWOCCUPATIONFUNDS);
    viewIdToLayoutId.put(2131558975, LAYOUT_ORDERHEDERSETTLEMENT);
    viewIdToLayoutId.put(2131558976, LAYOUT_ORDERSETTLEMENT);
    viewIdToLayoutId.put(2131558977, LAYOUT_ROWQUICKTRADEFEES);
    viewIdToLayoutId.put(2131558978, LAYOUT_ROWQUICKTRADEHISTORY);
    viewIdToLayoutId.put(2131558979, LAYOUT_ROWRATEALERTPAIR);
    viewIdToLayoutId.put(2131558980, LAYOUT_ROWRATEALERTS);
    viewIdToLayoutId.put(2131558981, LAYOUT_ROWRECEIVEADDRESS);
    viewIdToLayoutId.put(2131558982, LAYOUT_ROWSENDADDRESS);
    viewIdToLayoutId.put(2131558984, LAYOUT_ROWTRADEMYORDER);
    viewIdToLayoutId.put(2131558985, LAYOUT_ROWTRADEFEESADAPTER);
    viewIdToLayoutId.put(2131558987, LAYOUT_ROWUPLOADDOC);
    viewIdToLayoutId.put(2131558988, LAYOUT_ROWVIEWKYCDOC);
    viewIdToLayoutId.put(2131558989, LAYOUT_ROWWELCOMEKYC);
    viewIdToLayoutId.put(2131558996, LAYOUT_SELECTINSTANTPAIRITEM);
    viewIdToLayoutId.put(2131559003, LAYOUT_TABFILTERCUSTOM);
    viewIdToLayoutId.put(2131559008, LAYOUT_TABSQTMORE);
    viewIdToLayoutId.put(2131559009, LAYOUT_TOOLBAR);
    viewIdToLayoutId.put(2131559010, LAYOUT_TOOLBARACCOUNT);
    viewIdToLayoutId.put(2131559012, LAYOUT_TOOLBARFIATHISTORY);
    viewIdToLayoutId.put(2131559013, LAYOUT_TOOLBARGENERAL);
    viewIdToLayoutId.put(2131559014, LAYOUT_TOOLBARMAIN);
    viewIdToLayoutId.put(2131559015, LAYOUT_TOTALFEESBOTTOMSHEET);
    viewIdToLayoutId.put(2131559032, LAYOUT_VIEWAPPSNACKBAR);
    // From here the keys are R.layout fields rather than literals. Their order need not follow key
    // order: put inserts each key at its sorted position, shifting later entries, so the order of
    // these lines changes only the insert cost, never the result of a lookup.
    viewIdToLayoutId.put(R.layout.account_container, LAYOUT_B2_ACCOUNT_CONTAINER);
    viewIdToLayoutId.put(R.layout.activity_open_orders_view_pager, LAYOUT_B2_ACTIVITY_OPEN_ORDERS_VIEW_PAGER);
    viewIdToLayoutId.put(R.layout.activity_password, LAYOUT_B2_ACTIVITY_PASSWORD);
    viewIdToLayoutId.put(R.layout.activity_pin_lock, LAYOUT_B2_ACTIVITY_PIN_LOCK);
    viewIdToLayoutId.put(R.layout.activity_switch_settings, LAYOUT_B2_ACTIVITY_SWITCH_SETTINGS);
    viewIdToLayoutId.put(R.layout.activity_verification, LAYOUT_B2_ACTIVITY_VERIFICATION);
    viewIdToLayoutId.put(R.layout.amount_details_base, LAYOUT_B2_AMOUNT_DETAILS_BASE);
    viewIdToLayoutId.put(R.layout.base_view, LAYOUT_B2_BASE_VIEW);
    viewIdToLayoutId.put(R.layout.button_text, LAYOUT_B2_BUTTON_TEXT);
    viewIdToLayoutId.put(R.layout.card_title, LAYOUT_B2_CARD_TITLE);
    viewIdToLayoutId.put(R.layout.checkable_row, LAYOUT_B2_CHECKABLE_ROW);
    viewIdToLayoutId.put(R.layout.checkbox_list_base, LAYOUT_B2_CHECKBOX_LIST_BASE);
    viewIdToLayoutId.put(R.layout.content, LAYOUT_B2_CONTENT);
    viewIdToLayoutId.put(R.layout.detail, LAYOUT_B2_DETAIL);
    viewIdToLayoutId.put(R.layout.detail_screen, LAYOUT_B2_DETAIL_SCREEN);
    viewIdToLayoutId.put(R.layout.dialog_actions_base, LAYOUT_B2_DIALOG_ACTIONS_BASE);
    viewIdToLayoutId.put(R.layout.dialog_buttons, LAYOUT_B2_DIALOG_BUTTONS);
    viewIdToLayoutId.put(R.layout.filter_base, LAYOUT_B2_FILTER_BASE);
    viewIdToLayoutId.put(R.layout.frame, LAYOUT_B2_FRAME);
    viewIdToLayoutId.put(R.layout.frame_container, LAYOUT_B2_FRAME_CONTAINER);
    viewIdToLayoutId.put(R.layout.frame_toolbar_base, LAYOUT_B2_FRAME_TOOLBAR_BASE);
    viewIdToLayoutId.put(R.layout.header, LAYOUT_B2_HEADER);
    viewIdToLayoutId.put(R.layout.header_3, LAYOUT_B2_HEADER_3);
    viewIdToLayoutId.put(R.layout.header_container, LAYOUT_B2_HEADER_CONTAINER);
    viewIdToLayoutId.put(R.layout.header_list, LAYOUT_B2_HEADER_LIST);
    viewIdToLayoutId.put(R.layout.inner_content, LAYOUT_B2_INNER_CONTENT);
    viewIdToLayoutId.put(R.layout.item_checkable_base, LAYOUT_B2_ITEM_CHECKABLE_BASE);
    viewIdToLayoutId.put(R.layout.item_header_base, LAYOUT_B2_ITEM_HEADER_BASE);
    viewIdToLayoutId.put(R.layout.label_triple, LAYOUT_B2_LABEL_TRIPLE);
    viewIdToLayoutId.put(R.layout.list_item_coin, LAYOUT_B2_LIST_ITEM_COIN);
    viewIdToLayoutId.put(R.layout.loading_bar, LAYOUT_B2_LOADING_BAR);
    viewIdToLayoutId.put(R.layout.login_form_binding_base, LAYOUT_B2_LOGIN_FORM_BINDING_BASE);
    viewIdToLayoutId.put(R.layout.merged_order_list, LAYOUT_B2_MERGED_ORDER_LIST);
    viewIdToLayoutId.put(R.layout.open_order_item, LAYOUT_B2_OPEN_ORDER_ITEM);
    viewIdToLayoutId.put(R.layout.order_form, LAYOUT_B2_ORDER_FORM);
    viewIdToLayoutId.put(R.layout.order_list, LAYOUT_B2_ORDER_LIST);
    viewIdToLayoutId.put(R.layout.order_list_base, LAYOUT_B2_ORDER_LIST_BASE);
    viewIdToLayoutId.put(R.layout.order_side, LAYOUT_B2_ORDER_SIDE);
    viewIdToLayoutId.put(R.layout.order_summary_2, LAYOUT_B2_ORDER_SUMMARY_2);
    viewIdToLayoutId.put(R.layout.orders_tabs, LAYOUT_B2_ORDERS_TABS);
    viewIdToLayoutId.put(R.layout.portfolio, LAYOUT_B2_PORTFOLIO);
    viewIdToLayoutId.put(R.layout.profile, LAYOUT_B2_PROFILE);
    viewIdToLayoutId.put(R.layout.recycler, LAYOUT_B2_RECYCLER);
    viewIdToLayoutId.put(R.layout.recycler_list, LAYOUT_B2_RECYCLER_LIST);
    viewIdToLayoutId.put(R.layout.recycler_progress, LAYOUT_B2_RECYCLER_PROGRESS);
    viewIdToLayoutId.put(R.layout.recycler_screen, LAYOUT_B2_RECYCLER_SCREEN);
    viewIdToLayoutId.put(R.layout.refresh_list, LAYOUT_B2_REFRESH_LIST);
    viewIdToLayoutId.put(R.layout.refresh_list_base, LAYOUT_B2_REFRESH_LIST_BASE);
    viewIdToLayoutId.put(R.layout.search_content, LAYOUT_B2_SEARCH_CONTENT);
    viewIdToLayoutId.put(R.layout.search_form_base, LAYOUT_B2_SEARCH_FORM_BASE);
    viewIdToLayoutId.put(R.layout.search_list, LAYOUT_B2_SEARCH_LIST);
    viewIdToLayoutId.put(R.layout.search_list_base, LAYOUT_B2_SEARCH_LIST_BASE);
    viewIdToLayoutId.put(R.layout.settings_switches, LAYOUT_B2_SETTINGS_SWITCHES);
    viewIdToLayoutId.put(R.layout.shimmer_list, LAYOUT_B2_SHIMMER_LIST);
    viewIdToLayoutId.put(R.layout.summary, LAYOUT_B2_SUMMARY);
    viewIdToLayoutId.put(R.layout.summary_card, LAYOUT_B2_SUMMARY_CARD);
    viewIdToLayoutId.put(R.layout.text_recycler, LAYOUT_B2_TEXT_RECYCLER);
    viewIdToLayoutId.put(R.layout.toolbar_address_title, LAYOUT_B2_TOOLBAR_ADDRESS_TITLE);
    viewIdToLayoutId.put(R.layout.toolbar_base2, LAYOUT_B2_TOOLBAR_BASE2);
    viewIdToLayoutId.put(R.layout.toolbar_base_4_layout, LAYOUT_B2_TOOLBAR_BASE_4_LAYOUT);
    viewIdToLayoutId.put(R.layout.toolbar_container, LAYOUT_B2_TOOLBAR_CONTAINER);
    viewIdToLayoutId.put(R.layout.toolbar_content, LAYOUT_B2_TOOLBAR_CONTENT);
    viewIdToLayoutId.put(R.layout.toolbar_include, LAYOUT_B2_TOOLBAR_INCLUDE);
    viewIdToLayoutId.put(R.layout.toolbar_list, LAYOUT_B2_TOOLBAR_LIST);
    viewIdToLayoutId.put(R.layout.two_text, LAYOUT_B2_TWO_TEXT);
    viewIdToLayoutId.put(R.layout.view_model_base, LAYOUT_B2_VIEW_MODEL_BASE);
    viewIdToLayoutId.put(R.layout.web_loader, LAYOUT_B2_WEB_LOADER);
    viewIdToLayoutId.put(R.layout.web_progress, LAYOUT_B2_WEB_PROGRESS);
    viewIdToLayoutId.put(R.layout.web_state, LAYOUT_B2_WEB_STATE);
    viewIdToLayoutId.put(R.layout.web_view, LAYOUT_B2_WEB_VIEW);
    viewIdToLayoutId.put(R.layout.web_view_2, LAYOUT_B2_WEB_VIEW_2);
    viewIdToLayoutId.put(R.layout.form_fields, LAYOUT_B2_FORM_FIELDS);
    viewIdToLayoutId.put(R.layout.toolbar_bar, LAYOUT_B2_TOOLBAR_BAR);
    viewIdToLayoutId.put(R.layout.row_order_view_for_my_orders, LAYOUT_B2_ROW_ORDER_VIEW_FOR_MY_ORDERS);
    viewIdToLayoutId.put(R.layout.row_send_address, LAYOUT_B2_ROW_SEND_ADDRESS);
    viewIdToLayoutId.put(R.layout.input_field, LAYOUT_B2_INPUT_FIELD);
    viewIdToLayoutId.put(R.layout.trade_pair, LAYOUT_B2_TRADE_PAIR);
    viewIdToLayoutId.put(R.layout.abstract_item_icon_list, LAYOUT_B2_ABSTRACT_ITEM_ICON_LIST);
    viewIdToLayoutId.put(R.layout.row_archive_address, LAYOUT_B2_ROW_ARCHIVE_ADDRESS);
    viewIdToLayoutId.put(R.layout.row_archive_image, LAYOUT_B2_ROW_ARCHIVE_IMAGE);
    // The previous line stores 303, so the local numbers jump to 306 here, matching the constants
    // above.
    viewIdToLayoutId.put(R.layout.rate_alert_list, LAYOUT_B2_RATE_ALERT_LIST);
    viewIdToLayoutId.put(R.layout.alert_base_, LAYOUT_B2_ALERT_BASE_);
    viewIdToLayoutId.put(R.layout.collapsing_header, LAYOUT_B2_COLLAPSING_HEADER);
    viewIdToLayoutId.put(R.layout.profile_form, LAYOUT_B2_PROFILE_FORM);
    viewIdToLayoutId.put(R.layout.instant_sort_badge, LAYOUT_B2_INSTANT_SORT_BADGE);
    viewIdToLayoutId.put(R.layout.text_list, LAYOUT_B2_TEXT_LIST);
    viewIdToLayoutId.put(R.layout.order_list_screen, LAYOUT_B2_ORDER_LIST_SCREEN);
    viewIdToLayoutId.put(R.layout.image_title, LAYOUT_B2_IMAGE_TITLE);
    viewIdToLayoutId.put(R.layout.list_occupation_item, LAYOUT_B2_LIST_OCCUPATION_ITEM);
    viewIdToLayoutId.put(R.layout.frame_text, LAYOUT_B2_FRAME_TEXT);
    viewIdToLayoutId.put(R.layout.base_content, LAYOUT_B2_BASE_CONTENT);
    viewIdToLayoutId.put(R.layout.order_fill_row, LAYOUT_B2_ORDER_FILL_ROW);
    viewIdToLayoutId.put(R.layout.card_base, LAYOUT_B2_CARD_BASE);
    // Last entry. 327 is the largest local number, so every value stored lies between 1 and 327
    // and none is 0, which keeps the miss value of get distinct from any real entry.
    viewIdToLayoutId.put(R.layout.item_transactions, LAYOUT_B2_ITEM_TRANSACTIONS);
  }

  /**
   * Binds local numbers 101 to 150 that the main switch in getDataBinder does not cover. For a
   * number it lists, it compares the tag with the expected string and either builds that binding
   * or throws IllegalArgumentException; for any other number it returns null. getDataBinder calls
   * it only after rejecting a null tag. A direct caller passing null gets the exception instead,
   * because equals on a string literal returns false for null.
   */
  public static ViewDataBinding getDataBinderFrom101(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTORDERSUMMARYORDERDETAIL: {
        // The expected tag is the layout name plus a _0 suffix, the same string sKeys pairs with
        // 2131558604, the id viewIdToLayoutId maps to 105. Calling equals on the literal means a
        // tag of any other type, such as an Integer, simply fails the match and reaches the
        // exception below.
        if ("layout/fragment_order_summary_order_detail_0".equals(tag)) {
          return new OrderSummaryBinding4(view, bindingComponent);
        }
        // The message is built by ParamEncoder.concat from the fixed text and the received tag
        // object, so the exception reports which tag the view actually carried.
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_summary_order_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTQUICKTRADEHOME: {
        if ("layout/fragment_quick_trade_home_0".equals(tag)) {
          // HomeTabsBinding is built only when the tag is layout/fragment_quick_trade_home_0; as
          // in every case of this method, the constructor receives the view first and the binding
          // component second.
          return new HomeTabsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_quick_trade_home is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERTRADEHISTORY: {
        if ("layout/fragment_order_trade_history_0".equals(tag)) {
          return new MergedOrderStateBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOOVERVIEW: {
        if ("layout/fragment_portfolio_overview_0".equals(tag)) {
          // 114 is checked against layout/fragment_portfolio_overview_0, which sKeys pairs with
          // 2131558614; any other tag on this view throws rather than falling back to null.
          return new ChartDashboardBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_overview is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOALERTDIALOG: {
        if ("layout/fragment_portfolio_alert_dialog_0".equals(tag)) {
          return new PortfolioBottomSheetBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_alert_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWHITELISTSTATUS: {
        if ("layout/fragment_white_list_status_0".equals(tag)) {
          // Number 125 is matched here; its neighbour 124 (LAYOUT_FRAGMENTWHITELISTFEE) has no
          // case in this method and comes back as null.
          return new SendAddressBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_white_list_status is invalid. Received: ", tag));
      }
      case  LAYOUT_HEADERSETTLEMENT: {
        if ("layout/header_settlement_0".equals(tag)) {
          return new OrderFilterBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for header_settlement is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMFIATPORTFOLIO: {
        if ("layout/item_fiat_portfolio_0".equals(tag)) {
          // 133 (LAYOUT_ITEMFIATPORTFOLIO) lands in block 2 because (133 - 1) / 50 = 2, and this
          // is its only case anywhere.
          return new PortfolioBalanceBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_fiat_portfolio is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOCOINS: {
        if ("layout/fragment_portfolio_coins_0".equals(tag)) {
          return new CoinSearchBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLOADINGSTATE: {
        if ("layout/item_loading_state_0".equals(tag)) {
          // 134 is the highest number this method matches; 135 to 150 have no case here or in the
          // main switch and fall through to the null below.
          return new MergedOrderEmptyTextBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_loading_state is invalid. Received: ", tag));
      }
    }
    // Returned for numbers this switch does not list, for example 101 (LAYOUT_FRAGMENTMYORDER);
    // getDataBinder hands this null straight back to its own caller.
    return null;
  }

  /**
   * Same pattern for numbers 151 to 200: a listed number returns its binding when the tag matches
   * and throws when it does not, an unlisted one returns null. The cases are not in numeric order,
   * which a switch does not need.
   */
  public static ViewDataBinding getDataBinderFrom151(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTFAVLOGGEDOUT: {
        // Number 156. Its expected tag layout/layout_fav_logged_out_0 is paired with 2131558747 in
        // sKeys, and viewIdToLayoutId maps that same id to 156, so getLayoutId and getDataBinder
        // agree on this layout.
        if ("layout/layout_fav_logged_out_0".equals(tag)) {
          return new ItemAmountBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_fav_logged_out is invalid. Received: ", tag));
      }
      // 196 sits near the end of block 3, (196 - 1) / 50 = 3, even though its case is written
      // second here.
      case  LAYOUT_ROWCOUNTRYITEM: {
        if ("layout/row_country_item_0".equals(tag)) {
          return new CountryCodeBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_country_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTBAR: {
        if ("layout/layout_chart_bar_0".equals(tag)) {
          return new SettingsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTBUTTON: {
        if ("layout/layout_chart_button_0".equals(tag)) {
          return new TwoButtonLayoutBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_button is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTLANDSCAPEBAR: {
        if ("layout/layout_chart_landscape_bar_0".equals(tag)) {
          return new ToolbarBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_landscape_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXCHANGE: {
        if ("layout/layout_exchange_0".equals(tag)) {
          return new ExchangeTrendingBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_exchange is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFAVNOCOINS: {
        if ("layout/layout_fav_no_coins_0".equals(tag)) {
          return new SummaryItemBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_fav_no_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTKYCUPDATE: {
        if ("layout/layout_kyc_update_0".equals(tag)) {
          return new ConstraintButtonsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_kyc_update is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTNOFILTERPAIR: {
        if ("layout/layout_no_filter_pair_0".equals(tag)) {
          return new TwoLineTextBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_no_filter_pair is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERHEADER: {
        if ("layout/layout_order_header_0".equals(tag)) {
          return new ProfileHeaderBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSUMMARYOPENDETAILSHIMMER: {
        if ("layout/layout_order_summary_open_detail_shimmer_0".equals(tag)) {
          // ShimmerListBinding is also built by the main switch for shimmer_list (277); one
          // binding class serves two layouts, and only the tag check tells them apart.
          return new ShimmerListBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_summary_open_detail_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSUMMARYTRADEHISTORYSHIMMER: {
        if ("layout/layout_order_summary_trade_history_shimmer_0".equals(tag)) {
          return new ShimmerLayoutBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_summary_trade_history_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOGETSTARTED: {
        if ("layout/layout_portfolio_get_started_0".equals(tag)) {
          return new PortfolioStateBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_get_started is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOLOADING: {
        if ("layout/layout_portfolio_loading_0".equals(tag)) {
          return new ShimmerListBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOQUICKOPTIONS: {
        if ("layout/layout_portfolio_quick_options_0".equals(tag)) {
          // DetailCardsBindingImpl is built for 173 the same way as the other classes, with the
          // view passed first.
          return new DetailCardsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_quick_options is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPREVIEWSUMMARYBTN: {
        if ("layout/layout_preview_summary_btn_0".equals(tag)) {
          return new LinearButtonBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_preview_summary_btn is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSTATEMENTTYPESHIMMER: {
        if ("layout/layout_statement_type_shimmer_0".equals(tag)) {
          return new ShimmerBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_statement_type_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTAXNODELOADING: {
        // The expected tag layout/layout_beldenor_loading_0 is the key sKeys pairs with
        // 2131558774, the id viewIdToLayoutId maps to 177, so the case label and the tag meet
        // through that shared id.
        if ("layout/layout_beldenor_loading_0".equals(tag)) {
          return new EmptyLayoutBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_beldenor_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTUSERAUTHENTICATION: {
        if ("layout/layout_user_authentication_0".equals(tag)) {
          return new ButtonsLayoutBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_user_authentication is invalid. Received: ", tag));
      }
      case  LAYOUT_NOSEARCHLAYOUT: {
        if ("layout/no_search_layout_0".equals(tag)) {
          // 184 gets its case here because (184 - 1) / 50 = 3.
          return new ImageTextRowBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for no_search_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_QUICKTRADEHOMEHEADER: {
        if ("layout/quick_trade_home_header_0".equals(tag)) {
          return new InstantCoinsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for quick_trade_home_header is invalid. Received: ", tag));
      }
      case  LAYOUT_POPUPSORT: {
        if ("layout/pop_up_sort_0".equals(tag)) {
          // bindings.PopupSortBinding comes from another package and is named in full; unlike
          // every other case in this method, its constructor takes the binding component before
          // the view.
          return new bindings.PopupSortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for pop_up_sort is invalid. Received: ", tag));
      }
    }
    // Reached for 151, 160, 200 and each other number in the block that has no case above.
    return null;
  }

  /**
   * Covers block 4, numbers 201 to 250, but only four of them have cases here: 201, 217, 218 and
   * 221. Numbers 224 to 250 are answered by the main switch before this method is reached, and the
   * rest, such as 219, return null.
   */
  public static ViewDataBinding getDataBinderFrom201(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ORDERHEDERSETTLEMENT: {
        if ("layout/row_order_heder_settlement_0".equals(tag)) {
          return new StatsRowBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_order_heder_settlement is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBAR: {
        // The bare toolbar layout (217) builds ToolbarContainerBinding2, while toolbar_account
        // (218) and toolbar_main (221) build two other toolbar binding classes below.
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarContainerBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARACCOUNT: {
        if ("layout/toolbar_account_0".equals(tag)) {
          return new ToolbarActionsBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_account is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarActionsBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_main is invalid. Received: ", tag));
      }
    }
    // Null for the block-4 numbers that have no case here.
    return null;
  }

  /**
   * Returns a new single-element list on each call. It names the
   * androidx.databinding.library.baseAdapters mapper, which the data binding runtime then consults
   * too, so layouts that mapper knows are handled without entries in this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main lookup. The layout id becomes a local number; 0 means the id is not in viewIdToLayoutId
   * and null comes back at once. Otherwise the view's tag must be present and match the string for
   * that layout, or an exception is thrown. A switch case returns a new binding; numbers without
   * one are split into blocks of fifty and passed to a helper, and anything still unmatched
   * returns null. Example: id 2131558963 gives 190, no case here, (190 - 1) / 50 = 3, so
   * getDataBinderFrom151 builds InstantCoinsBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example 2131558454 gives LAYOUT_ACTIVITYMAIN (22), while an id never put in the table
    // gives SparseIntArray's default of 0.
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    // Only mapped layouts reach the tag check; an unmapped id skips it and falls through to the
    // null at the end, so views of other layouts never throw here.
    if(localizedLayoutId > 0) {
      // The tag read is the one on the view passed in; every expected string below has the form
      // layout/<name>_0.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException before any case is tried; every case below
      // would reject it as well, since equals returns false for null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are matched by value, not in written order. Each one either returns a new binding or
      // throws, so a matched number never falls through to the block split below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBAR: {
          // layout/actionbar_0 is the key sKeys pairs with 2131558428, the id viewIdToLayoutId
          // maps to 1.
          if ("layout/actionbar_0".equals(tag)) {
            return new ToolbarActionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for actionbar is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new OrderDetailsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_aboutus is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // ActivityHomeBinding comes from the bindings package and takes the binding component
            // before the view, the reverse of the surrounding cases.
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ItemImageTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTAXNODE: {
          // The label reads TAXNODE while the tag reads beldenor; the two are joined by id
          // 2131558476, which sKeys pairs with layout/activity_beldenor_0 and viewIdToLayoutId
          // maps to 41.
          if ("layout/activity_beldenor_0".equals(tag)) {
            return new BeldeNorBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_beldenor is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTQRCODE: {
          if ("layout/content_qr_code_0".equals(tag)) {
            return new CardListItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for content_qr_code is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDAILYLIMIT: {
          if ("layout/dialog_daily_limit_0".equals(tag)) {
            // 57 lies in block 1, which has no helper, so this case is its only route to a
            // binding.
            return new InfoCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_daily_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEXCHANGEFEES: {
          if ("layout/dialog_exchange_fees_0".equals(tag)) {
            return new ScrollableContentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_exchange_fees is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new OrderSummaryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_login is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGORDEREXECUTED: {
          if ("layout/dialog_order_executed_0".equals(tag)) {
            return new ItemDetailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_order_executed is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new ButtonGridBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPREVIEWIMAGE: {
          if ("layout/dialog_preview_image_0".equals(tag)) {
            return new TouchImageBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_preview_image is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTIMAGE: {
          if ("layout/dialog_select_image_0".equals(tag)) {
            return new ClickableLabelBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_select_image is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVERIFICATIONOTP: {
          if ("layout/dialog_verification_otp_0".equals(tag)) {
            return new EditFormRowBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_verification_otp is invalid. Received: ", tag));
        }
        case  LAYOUT_EARNINGCOINITEM: {
          if ("layout/earning_coin_item_0".equals(tag)) {
            return new EarningCoinItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for earning_coin_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FAVLAYOUTITEM: {
          // Here too the label and the tag are worded differently; id 2131558570 links
          // layout/faq_earning_layout_item_0 in sKeys to number 83 in viewIdToLayoutId.
          if ("layout/faq_earning_layout_item_0".equals(tag)) {
            return new FaqEarningLayoutItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for faq_earning_layout_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EARNINGLAYOUTHEADER: {
          if ("layout/earning_layout_header_0".equals(tag)) {
            return new OrderGuidelinesBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for earning_layout_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ERRORMESSAGESERVER: {
          if ("layout/error_message_server_0".equals(tag)) {
            return new MergedSectionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for error_message_server is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEFOOTER: {
          if ("layout/exchange_footer_0".equals(tag)) {
            return new ExchangeFooterBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for exchange_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEFOOTERONLYMYORDER: {
          if ("layout/exchange_footer_only_my_order_0".equals(tag)) {
            return new SingleItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for exchange_footer_only_my_order is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGETRADEHOMEHEADER: {
          if ("layout/exchange_trade_home_header_0".equals(tag)) {
            // OrderFormBinding is also built for order_form (258) further down; the class is
            // shared and the tag check is what keeps the two layouts apart.
            return new OrderFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for exchange_trade_home_header is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMERGEDORDEREMPTYSTATE: {
          if ("layout/fragment_merged_order_empty_state_0".equals(tag)) {
            return new EmptyStateBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_merged_order_empty_state is invalid. Received: ", tag));
        }
        // First case above 100 in this switch. Numbers handled here never reach the block split,
        // even though 224 would otherwise land in block 4.
        case  LAYOUT_B2_ACCOUNT_CONTAINER: {
          if ("layout/account_container_0".equals(tag)) {
            return new ToolbarContainerBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for account_container is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ACTIVITY_OPEN_ORDERS_VIEW_PAGER: {
          if ("layout/activity_open_orders_view_pager_0".equals(tag)) {
            return new MainTabsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_open_orders_view_pager is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ACTIVITY_PASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            // activity_password (226) and activity_pin_lock (227) both build ToolbarListBinding;
            // each case still checks its own tag string.
            return new ToolbarListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_password is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ACTIVITY_PIN_LOCK: {
          if ("layout/activity_pin_lock_0".equals(tag)) {
            // Same class as the activity_password case above, selected only by the different tag.
            return new ToolbarListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_pin_lock is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ACTIVITY_SWITCH_SETTINGS: {
          if ("layout/activity_switch_settings_0".equals(tag)) {
            return new ToolbarSwitchBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_switch_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ACTIVITY_VERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ScrollHeaderBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_verification is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_AMOUNT_DETAILS_BASE: {
          if ("layout/amount_details_base_0".equals(tag)) {
            return new SummaryCardBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for amount_details_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_BASE_VIEW: {
          if ("layout/base_view_0".equals(tag)) {
            return new RecyclerContainerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for base_view is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_BUTTON_TEXT: {
          if ("layout/button_text_0".equals(tag)) {
            return new ButtonFrameBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for button_text is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_CARD_TITLE: {
          if ("layout/card_title_0".equals(tag)) {
            return new AlertItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for card_title is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_CHECKABLE_ROW: {
          if ("layout/checkable_row_0".equals(tag)) {
            return new CheckableItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for checkable_row is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_CHECKBOX_LIST_BASE: {
          if ("layout/checkbox_list_base_0".equals(tag)) {
            return new CheckboxListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for checkbox_list_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_CONTENT: {
          if ("layout/content_0".equals(tag)) {
            // ToolbarContainerBinding is shared with toolbar_container (284) further down.
            return new ToolbarContainerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for content is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_DETAIL: {
          if ("layout/detail_0".equals(tag)) {
            return new PortfolioBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for detail is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_DETAIL_SCREEN: {
          if ("layout/detail_screen_0".equals(tag)) {
            return new ScrollFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for detail_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_DIALOG_ACTIONS_BASE: {
          if ("layout/dialog_actions_base_0".equals(tag)) {
            return new DialogActionsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_actions_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_DIALOG_BUTTONS: {
          if ("layout/dialog_buttons_0".equals(tag)) {
            return new DialogButtonsBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_buttons is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FILTER_BASE: {
          if ("layout/filter_base_0".equals(tag)) {
            return new FilterBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for filter_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FRAME: {
          if ("layout/frame_0".equals(tag)) {
            return new MainToolbarBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for frame is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FRAME_CONTAINER: {
          if ("layout/frame_container_0".equals(tag)) {
            return new WebScreenBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for frame_container is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FRAME_TOOLBAR_BASE: {
          if ("layout/frame_toolbar_base_0".equals(tag)) {
            return new FrameToolbarBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for frame_toolbar_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_HEADER: {
          if ("layout/header_0".equals(tag)) {
            return new MainScreenBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for header is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_HEADER_3: {
          if ("layout/header_3_0".equals(tag)) {
            return new AccountActivityBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for header_3 is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_HEADER_CONTAINER: {
          if ("layout/header_container_0".equals(tag)) {
            return new ImageTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for header_container is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_HEADER_LIST: {
          if ("layout/header_list_0".equals(tag)) {
            return new HeaderListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for header_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_INNER_CONTENT: {
          if ("layout/inner_content_0".equals(tag)) {
            return new MainToolbarContainerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for inner_content is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ITEM_CHECKABLE_BASE: {
          if ("layout/item_checkable_base_0".equals(tag)) {
            return new CheckableItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_checkable_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ITEM_HEADER_BASE: {
          if ("layout/item_header_base_0".equals(tag)) {
            return new OrderItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_header_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_LABEL_TRIPLE: {
          if ("layout/label_triple_0".equals(tag)) {
            return new HeaderLabelBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for label_triple is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_LIST_ITEM_COIN: {
          if ("layout/list_item_coin_0".equals(tag)) {
            return new SettingsFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for list_item_coin is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_LOADING_BAR: {
          if ("layout/loading_bar_0".equals(tag)) {
            // 254 lands in block 5, (254 - 1) / 50 = 5, which has no helper, so this case is the
            // only route to LoadingBarBindingImpl.
            return new LoadingBarBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for loading_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_LOGIN_FORM_BINDING_BASE: {
          if ("layout/login_form_binding_base_0".equals(tag)) {
            return new LoginFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for login_form_binding_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_MERGED_ORDER_LIST: {
          if ("layout/merged_order_list_0".equals(tag)) {
            return new MergedOrderListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for merged_order_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_OPEN_ORDER_ITEM: {
          if ("layout/open_order_item_0".equals(tag)) {
            return new OpenOrdersBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for open_order_item is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_FORM: {
          if ("layout/order_form_0".equals(tag)) {
            // order_form (258) builds the same OrderFormBinding as exchange_trade_home_header (82)
            // above.
            return new OrderFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_form is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_LIST: {
          if ("layout/order_list_0".equals(tag)) {
            return new MergedOrdersBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_LIST_BASE: {
          if ("layout/order_list_base_0".equals(tag)) {
            return new OrderListBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_list_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_SIDE: {
          if ("layout/order_side_0".equals(tag)) {
            return new RadioOptionsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_side is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_SUMMARY_2: {
          if ("layout/order_summary_2_0".equals(tag)) {
            return new OrderSummaryBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_summary_2 is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDERS_TABS: {
          if ("layout/orders_tabs_0".equals(tag)) {
            return new MergedOrderFragmentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for orders_tabs is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_PORTFOLIO: {
          if ("layout/portfolio_0".equals(tag)) {
            return new PortfolioBinding5(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for portfolio is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new QrCodeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for profile is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_RECYCLER: {
          if ("layout/recycler_0".equals(tag)) {
            return new RecyclerHeaderBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for recycler is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_RECYCLER_LIST: {
          if ("layout/recycler_list_0".equals(tag)) {
            return new EarningBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for recycler_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_RECYCLER_PROGRESS: {
          if ("layout/recycler_progress_0".equals(tag)) {
            return new ListScreenBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for recycler_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_RECYCLER_SCREEN: {
          if ("layout/recycler_screen_0".equals(tag)) {
            return new SearchHeaderBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for recycler_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_REFRESH_LIST: {
          if ("layout/refresh_list_0".equals(tag)) {
            // RecyclerRefreshBinding is also built for rate_alert_list (306) below.
            return new RecyclerRefreshBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for refresh_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_REFRESH_LIST_BASE: {
          if ("layout/refresh_list_base_0".equals(tag)) {
            return new RefreshListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for refresh_list_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SEARCH_CONTENT: {
          if ("layout/search_content_0".equals(tag)) {
            return new SearchContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for search_content is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SEARCH_FORM_BASE: {
          if ("layout/search_form_base_0".equals(tag)) {
            return new SearchFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for search_form_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SEARCH_LIST: {
          if ("layout/search_list_0".equals(tag)) {
            return new SearchInputBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for search_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SEARCH_LIST_BASE: {
          if ("layout/search_list_base_0".equals(tag)) {
            return new SearchResultsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for search_list_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SETTINGS_SWITCHES: {
          if ("layout/settings_switches_0".equals(tag)) {
            return new ToolbarContentBinding6(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for settings_switches is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SHIMMER_LIST: {
          if ("layout/shimmer_list_0".equals(tag)) {
            // Second user of ShimmerListBinding; the first is number 168 in getDataBinderFrom151.
            return new ShimmerListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for shimmer_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SUMMARY: {
          if ("layout/summary_0".equals(tag)) {
            return new ActionBarContentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for summary is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_SUMMARY_CARD: {
          if ("layout/summary_card_0".equals(tag)) {
            return new SummaryCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for summary_card is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TEXT_RECYCLER: {
          if ("layout/text_recycler_0".equals(tag)) {
            return new TextListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for text_recycler is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_ADDRESS_TITLE: {
          if ("layout/toolbar_address_title_0".equals(tag)) {
            return new ToggleTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_address_title is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_BASE2: {
          if ("layout/toolbar_base2_0".equals(tag)) {
            return new ToolbarContentBinding7(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_base2 is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_BASE_4_LAYOUT: {
          if ("layout/toolbar_base_4_layout_0".equals(tag)) {
            return new ToolbarLayoutBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_base_4_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_CONTAINER: {
          if ("layout/toolbar_container_0".equals(tag)) {
            // toolbar_container (284) builds the same class as content (236).
            return new ToolbarContainerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_container is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_CONTENT: {
          if ("layout/toolbar_content_0".equals(tag)) {
            // toolbar_content (285) builds ActivityMainBindingImpl; class names and layout names
            // in this switch do not track each other, so the tag string, not the class name,
            // identifies the layout.
            return new ActivityMainBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_content is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_INCLUDE: {
          if ("layout/toolbar_include_0".equals(tag)) {
            return new MainActivityBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_include is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_LIST: {
          if ("layout/toolbar_list_0".equals(tag)) {
            return new ToolbarContentBinding9(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TWO_TEXT: {
          if ("layout/two_text_0".equals(tag)) {
            return new FooterBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for two_text is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_VIEW_MODEL_BASE: {
          if ("layout/view_model_base_0".equals(tag)) {
            return new ToolbarContentBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for view_model_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_WEB_LOADER: {
          if ("layout/web_loader_0".equals(tag)) {
            return new WebViewToolbarBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for web_loader is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_WEB_PROGRESS: {
          if ("layout/web_progress_0".equals(tag)) {
            return new WebViewBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for web_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_WEB_STATE: {
          if ("layout/web_state_0".equals(tag)) {
            return new ChartBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for web_state is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_WEB_VIEW: {
          if ("layout/web_view_0".equals(tag)) {
            return new WebPageBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_WEB_VIEW_2: {
          if ("layout/web_view_2_0".equals(tag)) {
            return new ChartLayoutBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for web_view_2 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEXCHANGEBUYSELL: {
          if ("layout/fragment_exchange_buysell_0".equals(tag)) {
            return new BuySellFragmentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_buysell is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEXCHANGETRADE: {
          if ("layout/fragment_exchange_trade_0".equals(tag)) {
            return new TabPagerBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_trade is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ROW_ORDER_VIEW_FOR_MY_ORDERS: {
          if ("layout/row_order_view_for_my_orders_0".equals(tag)) {
            return new CardDetailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_order_view_for_my_orders is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FORM_FIELDS: {
          if ("layout/form_fields_0".equals(tag)) {
            return new CardFormBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for form_fields is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_INPUT_FIELD: {
          if ("layout/input_field_0".equals(tag)) {
            return new RateAlertBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for input_field is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TRADE_PAIR: {
          if ("layout/trade_pair_0".equals(tag)) {
            return new TradePairItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for trade_pair is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ABSTRACT_ITEM_ICON_LIST: {
          if ("layout/abstract_item_icon_list_0".equals(tag)) {
            return new ItemIconListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for abstract_item_icon_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ROW_ARCHIVE_ADDRESS: {
          if ("layout/row_archive_address_0".equals(tag)) {
            return new ArchiveListBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_archive_address is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ROW_ARCHIVE_IMAGE: {
          if ("layout/row_archive_image_0".equals(tag)) {
            return new ArchiveImageBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_archive_image is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_RATE_ALERT_LIST: {
          if ("layout/rate_alert_list_0".equals(tag)) {
            return new RecyclerRefreshBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for rate_alert_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ALERT_BASE_: {
          // The layout name itself ends in an underscore, so the tag carries two underscores
          // before the 0; sKeys uses the same string as its key.
          if ("layout/alert_base__0".equals(tag)) {
            return new AlertItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for alert_base_ is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ROW_SEND_ADDRESS: {
          if ("layout/row_send_address_0".equals(tag)) {
            return new RowSendAddressBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_send_address is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TOOLBAR_BAR: {
          if ("layout/toolbar_bar_0".equals(tag)) {
            return new ToolbarContentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_COLLAPSING_HEADER: {
          if ("layout/collapsing_header_0".equals(tag)) {
            return new CollapsingHeaderBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for collapsing_header is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_PROFILE_FORM: {
          if ("layout/profile_form_0".equals(tag)) {
            return new ProfileFormBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for profile_form is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_INSTANT_SORT_BADGE: {
          if ("layout/instant_sort_badge_0".equals(tag)) {
            return new InstantBadgeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for instant_sort_badge is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_TEXT_LIST: {
          if ("layout/text_list_0".equals(tag)) {
            return new TextListBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for text_list is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_LIST_SCREEN: {
          if ("layout/order_list_screen_0".equals(tag)) {
            return new OrderListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_list_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_IMAGE_TITLE: {
          if ("layout/image_title_0".equals(tag)) {
            return new ImageTitleBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for image_title is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_LIST_OCCUPATION_ITEM: {
          if ("layout/list_occupation_item_0".equals(tag)) {
            return new OptionPickerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for list_occupation_item is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_FRAME_TEXT: {
          if ("layout/frame_text_0".equals(tag)) {
            return new FrameTextBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for frame_text is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_BASE_CONTENT: {
          // 324 follows the unused numbers 318 to 323; like every number above 250 it is bound
          // only in this switch.
          if ("layout/base_content_0".equals(tag)) {
            return new BaseContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for base_content is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ORDER_FILL_ROW: {
          if ("layout/order_fill_row_0".equals(tag)) {
            return new TextViewsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for order_fill_row is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_CARD_BASE: {
          if ("layout/card_base_0".equals(tag)) {
            return new SummaryRowBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for card_base is invalid. Received: ", tag));
        }
        case  LAYOUT_B2_ITEM_TRANSACTIONS: {
          if ("layout/item_transactions_0".equals(tag)) {
            return new ProfileItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_transactions is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQTCHARTSCREEN: {
          // Number 28, written after much larger numbers; a switch matches by value, so where a
          // case is written has no effect.
          if ("layout/activity_qt_chart_screen_0".equals(tag)) {
            return new WebContentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_qt_chart_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREFERRALNEW: {
          if ("layout/activity_referral_new_0".equals(tag)) {
            // Number 31 is the last case; any number not matched above leaves the switch and goes
            // to the block split.
            return new MainScreenBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_referral_new is invalid. Received: ", tag));
        }
      }
      // Local ids above 100 are resolved fifty at a time by the helpers above
      int group = (localizedLayoutId - 1) / 50;
      // For example 117 (LAYOUT_FRAGMENTQUICKTRADEHOME): (117 - 1) / 50 = 2, so it goes to
      // getDataBinderFrom101.
      if (group == 2) {
        return getDataBinderFrom101(bindingComponent, view, localizedLayoutId, tag);
      }
      // For example 190 (LAYOUT_QUICKTRADEHOMEHEADER): (190 - 1) / 50 = 3, so
      // getDataBinderFrom151.
      if (group == 3) {
        return getDataBinderFrom151(bindingComponent, view, localizedLayoutId, tag);
      }
      // For example 221 (LAYOUT_TOOLBARMAIN): (221 - 1) / 50 = 4, so getDataBinderFrom201. Blocks
      // 0, 1 and 5 or higher have no helper and fall to the null below.
      if (group == 4) {
        return getDataBinderFrom201(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Null means no binding for this layout: either the id was not in viewIdToLayoutId, or its
    // number had no case in the switch or helper it was routed to.
    return null;
  }

  /**
   * Variant for a layout passed as several root views. It returns null for an empty array, looks
   * up the number and, for a mapped layout, requires the first view to carry a tag, throwing
   * otherwise. It builds no binding: every input that does not throw leads to null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising an index
    // error.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unmapped id gives 0 and skips the tag check.
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not looked at.
      final Object tag = views[0].getTag();
      // Same failure as the single-view method when a mapped layout's first view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for mapped and unmapped ids alike once the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, returning 0 when the tag is null or unknown.
   * Example: layout/earning_layout_header_0 gives 2131558551, the id viewIdToLayoutId maps to 77.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so its table is not built
    // for it; the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, so the map is
    // filled on the first non-null lookup. Unboxing a null Integer would throw
    // NullPointerException, so the result is tested before it is returned as an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-id map in its own class, so the JVM fills it when getLayoutId first reads it,
   * not when the mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are tag strings as found on root views, values are layout ids. HashMap rounds the
     * capacity of 295 up to 512, a power of two, giving a resize threshold of 384 at the default
     * load factor of 0.75; the number changes only how often the map rehashes, not its contents.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(295);

    static {
      // Each call passes four id and tag pairs: the first id stands before the map argument and
      // each later id directly precedes its tag. Here 2131558428 pairs with layout/actionbar_0,
      // the tag the LAYOUT_ACTIONBAR case checks.
      HashCombiner.putFourEntries(2131558428, sKeys, "layout/actionbar_0", 2131558429, "layout/activity_aboutus_0", 2131558430,
          "layout/activity_account_0", 2131558431, "layout/activity_accountblock_0");
      HashCombiner.putFourEntries(2131558433, sKeys, "layout/activity_add_edit_coin_rate_alert_0", 2131558435,
          "layout/activity_archive_address_0", 2131558436, "layout/activity_archive_list_0", 2131558438,
          "layout/activity_brave_rewards_0");
      HashCombiner.putFourEntries(2131558439, sKeys, "layout/activity_chart_horizontal_0", 2131558440,
          "layout/activity_confirm_verified_0", 2131558441, "layout/activity_confirmation_0", 2131558442,
          "layout/activity_country_selection_0");
      HashCombiner.putFourEntries(2131558443, sKeys, "layout/activity_detail_history_0", 2131558444, "layout/activity_earnings_0",
          2131558445, "layout/activity_enter_pin_0", 2131558447, "layout/activity_help_0");
      HashCombiner.putFourEntries(2131558448, sKeys, "layout/activity_history_0", 2131558449, "layout/activity_instant_buy_sell_0",
          2131558450, "layout/activity_instant_reset_pin_0", 2131558452, "layout/activity_kyr_0");
      HashCombiner.putFourEntries(2131558453, sKeys, "layout/activity_lend_0", 2131558454, "layout/activity_main_0", 2131558456,
          "layout/activity_notification_0", 2131558457, "layout/activity_order_history_0");
      HashCombiner.putFourEntries(2131558458, sKeys, "layout/activity_order_summary_0", 2131558459, "layout/activity_portfolio_history_0",
          2131558460, "layout/activity_profile_0", 2131558461, "layout/activity_qt_chart_screen_0");
      HashCombiner.putFourEntries(2131558462, sKeys, "layout/activity_rate_alert_list_0", 2131558463,
          "layout/activity_referral_history_0", 2131558464, "layout/activity_referral_new_0", 2131558465,
          "layout/activity_request_kyr_0");
      HashCombiner.putFourEntries(2131558467, sKeys, "layout/activity_security_center_0", 2131558468,
          "layout/activity_select_country_code_0", 2131558469, "layout/activity_select_currency_0",
          2131558470, "layout/activity_select_exchange_0");
      HashCombiner.putFourEntries(2131558471, sKeys, "layout/activity_select_instant_pair_0", 2131558473,
          "layout/activity_send_receive_0", 2131558474, "layout/activity_splash_0", 2131558475,
          "layout/activity_support_center_0");
      HashCombiner.putFourEntries(2131558476, sKeys, "layout/activity_beldenor_0", 2131558477, "layout/activity_trade_statement_0",
          2131558479, "layout/activity_verifymobile_0", 2131558480, "layout/activity_verifymobile_error_0");
      HashCombiner.putFourEntries(2131558481, sKeys, "layout/activity_verifyotp_0", 2131558483, "layout/activity_webview_0", 2131558484,
          "layout/activity_white_list_status_0", 2131558486, "layout/bottom_sheet_exchange_order_summary_0");
      HashCombiner.putFourEntries(2131558487, sKeys, "layout/bottom_sheet_quick_trade_history_0", 2131558488,
          "layout/bottomsheet_select_doc_0", 2131558489, "layout/bottomsheet_select_image_0", 2131558492,
          "layout/cancel_open_order_botton_sheet_0");
      HashCombiner.putFourEntries(2131558500, sKeys, "layout/content_qr_code_0", 2131558502, "layout/custom_kyc_global_tab_0", 2131558522,
          "layout/dialog_aadhar_consent_0", 2131558523, "layout/dialog_additional_doc_0");
      HashCombiner.putFourEntries(2131558527, sKeys, "layout/dialog_daily_limit_0", 2131558528, "layout/dialog_document_0", 2131558529,
          "layout/dialog_exchange_fees_0", 2131558530, "layout/dialog_instant_order_summary_0");
      HashCombiner.putFourEntries(2131558531, sKeys, "layout/dialog_kyc_uploaded_0", 2131558532, "layout/dialog_login_0", 2131558533,
          "layout/dialog_network_fees_0", 2131558534, "layout/dialog_order_executed_0");
      HashCombiner.putFourEntries(2131558535, sKeys, "layout/dialog_order_settelment_0", 2131558536, "layout/dialog_permission_0",
          2131558538, "layout/dialog_preview_image_0", 2131558539, "layout/dialog_qt_buy_sell_bottom_0");
      HashCombiner.putFourEntries(2131558540, sKeys, "layout/dialog_quick_trade_fees_0", 2131558541, "layout/dialog_rate_alert_pair_0",
          2131558542, "layout/dialog_referral_limit_0", 2131558543, "layout/dialog_select_image_0");
      HashCombiner.putFourEntries(2131558545, sKeys, "layout/dialog_trade_statement_loading_0", 2131558546,
          "layout/dialog_verification_otp_0", 2131558547, "layout/dialog_xpress_coin_bottom_0", 2131558550,
          "layout/earning_coin_item_0");
      // Two entries written out singly between the grouped calls; 2131558551 and 2131558552 fall
      // between 2131558550, which ends the call above, and the error_message_server id below.
      sKeys.put("layout/earning_layout_header_0", 2131558551);
      sKeys.put("layout/earning_popup_dialog_0", 2131558552);
      // Portrait and landscape variants share one layout id
      Integer errorMessageServerId = 2131558553;
      // The landscape key keeps its layout-land folder prefix, so it is a separate map key from
      // the portrait one below even though the layout name matches.
      sKeys.put("layout-land/error_message_server_0", errorMessageServerId);
      sKeys.put("layout/error_message_server_0", errorMessageServerId);
      // The grouped calls resume at 2131558556; the two ids after the error_message_server id get
      // no entry here.
      HashCombiner.putFourEntries(2131558556, sKeys, "layout/exchange_footer_0", 2131558557, "layout/exchange_footer_only_my_order_0",
          2131558558, "layout/exchange_trade_home_header_0", 2131558570, "layout/faq_earning_layout_item_0");
      HashCombiner.putFourEntries(2131558576, sKeys, "layout/fragment_available_holding_bottom_sheet_0", 2131558578,
          "layout/fragment_coin_trans_0", 2131558579, "layout/fragment_confirmation_0", 2131558580,
          "layout/fragment_create_send_address_0");
      HashCombiner.putFourEntries(2131558581, sKeys, "layout/fragment_createreceive_address_0", 2131558582,
          "layout/fragment_deactivate_account_0", 2131558583, "layout/fragment_deactivate_account_reason_0",
          2131558584, "layout/fragment_declaration_0");
      HashCombiner.putFourEntries(2131558586, sKeys, "layout/fragment_exchange_buysell_0", 2131558587, "layout/fragment_exchange_chart_0",
          2131558588, "layout/fragment_exchange_history_0", 2131558589, "layout/fragment_exchange_trade_0");
      HashCombiner.putFourEntries(2131558590, sKeys, "layout/fragment_filled_amount_info_bottom_sheet_0", 2131558591,
          "layout/fragment_home_0", 2131558595, "layout/fragment_kyc_tab_0", 2131558597,
          "layout/fragment_kyrresponse_0");
      HashCombiner.putFourEntries(2131558599, sKeys, "layout/fragment_merged_order_empty_state_0", 2131558600,
          "layout/fragment_my_order_0", 2131558601, "layout/fragment_order_home_0", 2131558602,
          "layout/fragment_order_open_order_0");
      HashCombiner.putFourEntries(2131558603, sKeys, "layout/fragment_order_order_history_0", 2131558604,
          "layout/fragment_order_summary_order_detail_0", 2131558605,
          "layout/fragment_order_summary_trade_history_0", 2131558606,
          "layout/fragment_order_trade_history_0");
      HashCombiner.putFourEntries(2131558608, sKeys, "layout/fragment_portfolio_0", 2131558609,
          "layout/fragment_portfolio_alert_dialog_0", 2131558610,
          "layout/fragment_portfolio_coin_data_unavailable_bottom_sheet_0", 2131558611,
          "layout/fragment_portfolio_coins_0");
      HashCombiner.putFourEntries(2131558612, sKeys, "layout/fragment_portfolio_detail_bottom_sheet_0", 2131558613,
          "layout/fragment_portfolio_locked_detail_bottom_sheet_0", 2131558614,
          "layout/fragment_portfolio_overview_0", 2131558615,
          "layout/fragment_portfolio_quantity_bottom_sheet_dialog_0");
      HashCombiner.putFourEntries(2131558616, sKeys, "layout/fragment_profile_0", 2131558617, "layout/fragment_quick_trade_home_0",
          2131558618, "layout/fragment_receive_address_0", 2131558619, "layout/fragment_send_address_0");
      // layout/fragment_beldenor_bottom_sheet_0 pairs with 2131558621, the id viewIdToLayoutId
      // maps to 121. getDataBinderFrom101 has no case for 121, so getLayoutId resolves this tag
      // while getDataBinder returns null for its view.
      HashCombiner.putFourEntries(2131558620, sKeys, "layout/fragment_send_receive_address_0", 2131558621,
          "layout/fragment_beldenor_bottom_sheet_0", 2131558622, "layout/fragment_transactiondetail_0",
          2131558623, "layout/fragment_unrealised_pnl_beta_bottom_sheet_0");
      HashCombiner.putFourEntries(2131558624, sKeys, "layout/fragment_white_list_fee_0", 2131558625,
          "layout/fragment_white_list_status_0", 2131558627, "layout/header_settlement_0", 2131558710,
          "layout/instant_coin_menu_alert_0");
      HashCombiner.putFourEntries(2131558711, sKeys, "layout/instant_context_alert_0", 2131558712, "layout/item_action_coin_0",
          2131558714, "layout/item_category_0", 2131558715, "layout/item_coin_fiat_adapter_0");
      HashCombiner.putFourEntries(2131558716, sKeys, "layout/item_exchange_list_fragment_0", 2131558717, "layout/item_fiat_portfolio_0",
          2131558718, "layout/item_loading_state_0", 2131558719, "layout/item_open_order_0");
      HashCombiner.putFourEntries(2131558721, sKeys, "layout/item_open_order_trade_history_0", 2131558722,
          "layout/item_order_action_tab_shimmer_0", 2131558723, "layout/item_order_history_0", 2131558724,
          "layout/item_order_tab_shimmer_0");
      HashCombiner.putFourEntries(2131558725, sKeys, "layout/item_order_trade_history_0", 2131558726,
          "layout/item_order_trade_history_shimmer_0", 2131558728, "layout/item_portfolio_history_list_0",
          2131558729, "layout/item_portfolio_list_0");
      HashCombiner.putFourEntries(2131558730, sKeys, "layout/item_quick_trade_fragment_0", 2131558731,
          "layout/item_quick_trade_fragment_shimmer_0", 2131558732,
          "layout/item_quick_trade_history_shimmer_0", 2131558733, "layout/item_quick_trade_tab_shimmer_0");
      HashCombiner.putFourEntries(2131558734, sKeys, "layout/item_referral_history_activity_0", 2131558735,
          "layout/item_referral_history_shimmer_0", 2131558737, "layout/layout_bank_not_added_0", 2131558738,
          "layout/layout_buy_sell_0");
      HashCombiner.putFourEntries(2131558739, sKeys, "layout/layout_chart_bar_0", 2131558740, "layout/layout_chart_button_0", 2131558741,
          "layout/layout_chart_landscape_bar_0", 2131558746, "layout/layout_exchange_0");
      HashCombiner.putFourEntries(2131558747, sKeys, "layout/layout_fav_logged_out_0", 2131558748, "layout/layout_fav_no_coins_0",
          2131558751, "layout/layout_kyc_update_0", 2131558752, "layout/layout_no_filter_pair_0");
      HashCombiner.putFourEntries(2131558754, sKeys, "layout/layout_order_daterange_bottom_sheet_0", 2131558755,
          "layout/layout_order_filter_options_0", 2131558756, "layout/layout_order_header_0", 2131558757,
          "layout/layout_order_ordertype_bottom_sheet_0");
      HashCombiner.putFourEntries(2131558758, sKeys, "layout/layout_order_pair_bottom_sheet_0", 2131558759,
          "layout/layout_order_side_bottom_sheet_0", 2131558760, "layout/layout_order_source_bottom_sheet_0",
          2131558761, "layout/layout_order_status_bottom_sheet_0");
      HashCombiner.putFourEntries(2131558762, sKeys, "layout/layout_order_summary_open_detail_shimmer_0", 2131558765,
          "layout/layout_order_summary_trade_history_shimmer_0", 2131558766,
          "layout/layout_percentage_item_0", 2131558767, "layout/layout_portfolio_get_started_0");
      HashCombiner.putFourEntries(2131558768, sKeys, "layout/layout_portfolio_loading_0", 2131558769,
          "layout/layout_portfolio_quick_options_0", 2131558770, "layout/layout_preview_summary_btn_0",
          2131558772, "layout/layout_statement_type_item_0");
      HashCombiner.putFourEntries(2131558773, sKeys, "layout/layout_statement_type_shimmer_0", 2131558774,
          "layout/layout_beldenor_loading_0", 2131558776, "layout/layout_trade_value_0", 2131558778,
          "layout/layout_user_authentication_0");
      HashCombiner.putFourEntries(2131558783, sKeys, "layout/listfooterloadmore_0", 2131558938, "layout/my_open_orders_0", 2131558939,
          "layout/new_item_category_0", 2131558940, "layout/new_popup_sort_0");
      HashCombiner.putFourEntries(2131558941, sKeys, "layout/no_search_layout_0", 2131558957, "layout/pin_password_0", 2131558958,
          "layout/pop_up_chart_duration_0", 2131558959, "layout/pop_up_sort_0");
      // layout/quick_trade_home_header_0 pairs with 2131558963, the id in the worked example of
      // getDataBinder, closing the path from tag to id to local number 190.
      HashCombiner.putFourEntries(2131558960, sKeys, "layout/pop_up_window_more_0", 2131558962, "layout/progress_bottom_0", 2131558963,
          "layout/quick_trade_home_header_0", 2131558964, "layout/referral_history_header_0");
      HashCombiner.putFourEntries(2131558965, sKeys, "layout/row_archive_0", 2131558966, "layout/row_archive_address_0", 2131558967,
          "layout/row_archive_image_0", 2131558969, "layout/row_coin_transaction_0");
      HashCombiner.putFourEntries(2131558970, sKeys, "layout/row_country_item_0", 2131558971, "layout/row_exchange_item_0", 2131558972,
          "layout/row_fees_adapter_0", 2131558973, "layout/row_know_your_rights_0");
      HashCombiner.putFourEntries(2131558974, sKeys, "layout/row_occupation_funds_0", 2131558975, "layout/row_order_heder_settlement_0",
          2131558976, "layout/row_order_settlement_0", 2131558977, "layout/row_quick_trade_fees_0");
      HashCombiner.putFourEntries(2131558978, sKeys, "layout/row_quick_trade_history_0", 2131558979, "layout/row_rate_alert_pair_0",
          2131558980, "layout/row_rate_alerts_0", 2131558981, "layout/row_receive_address_0");
      HashCombiner.putFourEntries(2131558982, sKeys, "layout/row_send_address_0", 2131558984, "layout/row_trade_myorder_0", 2131558985,
          "layout/row_tradefees_adapter_0", 2131558987, "layout/row_upload_doc_0");
      HashCombiner.putFourEntries(2131558988, sKeys, "layout/row_view_kyc_doc_0", 2131558989, "layout/row_welcome_kyc_0", 2131558996,
          "layout/select_instant_pair_item_0", 2131559003, "layout/tab_filter_custom_0");
      HashCombiner.putFourEntries(2131559008, sKeys, "layout/tabs_qt_more_0", 2131559009, "layout/toolbar_0", 2131559010,
          "layout/toolbar_account_0", 2131559012, "layout/toolbar_fiat_history_0");
      // Last grouped call; its final pair covers 2131559032, the highest literal id, which
      // viewIdToLayoutId maps to 223.
      HashCombiner.putFourEntries(2131559013, sKeys, "layout/toolbar_general_0", 2131559014, "layout/toolbar_main_0", 2131559015,
          "layout/total_fees_bottom_sheet_0", 2131559032, "layout/view_ralrevik_snackbar_0");
      // From here the values are R.layout fields, boxed to Integer on put. They match the keys
      // viewIdToLayoutId was given for the same layouts, since both tables name the same R.layout
      // field.
      sKeys.put("layout/account_container_0", R.layout.account_container);
      sKeys.put("layout/activity_open_orders_view_pager_0", R.layout.activity_open_orders_view_pager);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      // input_field, trade_pair, rate_alert_list and alert_base_ are entered earlier than in the
      // other tables; HashMap ignores insertion order, so lookups are unaffected.
      sKeys.put("layout/input_field_0", R.layout.input_field);
      sKeys.put("layout/trade_pair_0", R.layout.trade_pair);
      sKeys.put("layout/rate_alert_list_0", R.layout.rate_alert_list);
      sKeys.put("layout/alert_base__0", R.layout.alert_base_);
      sKeys.put("layout/activity_pin_lock_0", R.layout.activity_pin_lock);
      sKeys.put("layout/activity_switch_settings_0", R.layout.activity_switch_settings);
      sKeys.put("layout/activity_verification_0", R.layout.activity_verification);
      sKeys.put("layout/amount_details_base_0", R.layout.amount_details_base);
      sKeys.put("layout/base_view_0", R.layout.base_view);
      sKeys.put("layout/button_text_0", R.layout.button_text);
      sKeys.put("layout/card_title_0", R.layout.card_title);
      sKeys.put("layout/checkable_row_0", R.layout.checkable_row);
      sKeys.put("layout/checkbox_list_base_0", R.layout.checkbox_list_base);
      sKeys.put("layout/content_0", R.layout.content);
      sKeys.put("layout/detail_0", R.layout.detail);
      sKeys.put("layout/detail_screen_0", R.layout.detail_screen);
      sKeys.put("layout/dialog_actions_base_0", R.layout.dialog_actions_base);
      sKeys.put("layout/dialog_buttons_0", R.layout.dialog_buttons);
      sKeys.put("layout/filter_base_0", R.layout.filter_base);
      sKeys.put("layout/frame_0", R.layout.frame);
      sKeys.put("layout/frame_container_0", R.layout.frame_container);
      sKeys.put("layout/frame_toolbar_base_0", R.layout.frame_toolbar_base);
      sKeys.put("layout/header_0", R.layout.header);
      sKeys.put("layout/header_3_0", R.layout.header_3);
      sKeys.put("layout/header_container_0", R.layout.header_container);
      sKeys.put("layout/header_list_0", R.layout.header_list);
      sKeys.put("layout/inner_content_0", R.layout.inner_content);
      sKeys.put("layout/item_checkable_base_0", R.layout.item_checkable_base);
      sKeys.put("layout/item_header_base_0", R.layout.item_header_base);
      sKeys.put("layout/label_triple_0", R.layout.label_triple);
      sKeys.put("layout/list_item_coin_0", R.layout.list_item_coin);
      sKeys.put("layout/loading_bar_0", R.layout.loading_bar);
      sKeys.put("layout/login_form_binding_base_0", R.layout.login_form_binding_base);
      sKeys.put("layout/merged_order_list_0", R.layout.merged_order_list);
      sKeys.put("layout/open_order_item_0", R.layout.open_order_item);
      sKeys.put("layout/order_form_0", R.layout.order_form);
      sKeys.put("layout/order_list_0", R.layout.order_list);
      sKeys.put("layout/order_list_base_0", R.layout.order_list_base);
      sKeys.put("layout/order_side_0", R.layout.order_side);
      sKeys.put("layout/order_summary_2_0", R.layout.order_summary_2);
      sKeys.put("layout/orders_tabs_0", R.layout.orders_tabs);
      sKeys.put("layout/portfolio_0", R.layout.portfolio);
      sKeys.put("layout/profile_0", R.layout.profile);
      sKeys.put("layout/recycler_0", R.layout.recycler);
      sKeys.put("layout/recycler_list_0", R.layout.recycler_list);
      sKeys.put("layout/recycler_progress_0", R.layout.recycler_progress);
      sKeys.put("layout/recycler_screen_0", R.layout.recycler_screen);
      sKeys.put("layout/refresh_list_0", R.layout.refresh_list);
      sKeys.put("layout/refresh_list_base_0", R.layout.refresh_list_base);
      sKeys.put("layout/search_content_0", R.layout.search_content);
      sKeys.put("layout/search_form_base_0", R.layout.search_form_base);
      sKeys.put("layout/search_list_0", R.layout.search_list);
      sKeys.put("layout/search_list_base_0", R.layout.search_list_base);
      sKeys.put("layout/settings_switches_0", R.layout.settings_switches);
      sKeys.put("layout/shimmer_list_0", R.layout.shimmer_list);
      sKeys.put("layout/summary_0", R.layout.summary);
      sKeys.put("layout/summary_card_0", R.layout.summary_card);
      sKeys.put("layout/text_recycler_0", R.layout.text_recycler);
      sKeys.put("layout/toolbar_address_title_0", R.layout.toolbar_address_title);
      sKeys.put("layout/toolbar_base2_0", R.layout.toolbar_base2);
      sKeys.put("layout/toolbar_base_4_layout_0", R.layout.toolbar_base_4_layout);
      sKeys.put("layout/toolbar_container_0", R.layout.toolbar_container);
      sKeys.put("layout/toolbar_content_0", R.layout.toolbar_content);
      sKeys.put("layout/toolbar_include_0", R.layout.toolbar_include);
      sKeys.put("layout/toolbar_list_0", R.layout.toolbar_list);
      sKeys.put("layout/two_text_0", R.layout.two_text);
      sKeys.put("layout/view_model_base_0", R.layout.view_model_base);
      sKeys.put("layout/web_loader_0", R.layout.web_loader);
      sKeys.put("layout/web_progress_0", R.layout.web_progress);
      sKeys.put("layout/web_state_0", R.layout.web_state);
      sKeys.put("layout/web_view_0", R.layout.web_view);
      sKeys.put("layout/web_view_2_0", R.layout.web_view_2);
      sKeys.put("layout/form_fields_0", R.layout.form_fields);
      sKeys.put("layout/toolbar_bar_0", R.layout.toolbar_bar);
      sKeys.put("layout/row_order_view_for_my_orders_0", R.layout.row_order_view_for_my_orders);
      sKeys.put("layout/collapsing_header_0", R.layout.collapsing_header);
      sKeys.put("layout/profile_form_0", R.layout.profile_form);
      sKeys.put("layout/instant_sort_badge_0", R.layout.instant_sort_badge);
      sKeys.put("layout/text_list_0", R.layout.text_list);
      sKeys.put("layout/order_list_screen_0", R.layout.order_list_screen);
      sKeys.put("layout/image_title_0", R.layout.image_title);
      sKeys.put("layout/list_occupation_item_0", R.layout.list_occupation_item);
      sKeys.put("layout/frame_text_0", R.layout.frame_text);
      sKeys.put("layout/base_content_0", R.layout.base_content);
      sKeys.put("layout/order_fill_row_0", R.layout.order_fill_row);
      sKeys.put("layout/card_base_0", R.layout.card_base);
      // Last entry. A tag string put twice would keep only the later id, so each string should
      // appear once in this initializer.
      sKeys.put("layout/item_transactions_0", R.layout.item_transactions);
    }
  }
}
