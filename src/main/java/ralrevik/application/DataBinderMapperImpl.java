package ralrevik.application;

import animation.slide.HashCombiner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionbarBindingImpl;
import app.databinding.ActivityAboutusBindingImpl;
import app.databinding.ActivityAccountBindingImpl;
import app.databinding.ActivityAccountblockBindingImpl;
import app.databinding.ActivityAddEditCoinRateAlertBindingImpl;
import app.databinding.ActivityArchiveAddressBindingImpl;
import app.databinding.ActivityArchiveListBindingImpl;
import app.databinding.ActivityBraveRewardsBindingImpl;
import app.databinding.ActivityChartHorizontalBindingImpl;
import app.databinding.ActivityConfirmVerifiedBindingImpl;
import app.databinding.ActivityConfirmationBindingImpl;
import app.databinding.ActivityCountrySelectionBindingImpl;
import app.databinding.ActivityDetailHistoryBindingImpl;
import app.databinding.ActivityEarningsBindingImpl;
import app.databinding.ActivityEnterPinBindingImpl;
import app.databinding.ActivityHelpBindingImpl;
import app.databinding.ActivityHistoryBindingImpl;
import app.databinding.ActivityInstantBuySellBindingImpl;
import app.databinding.ActivityInstantResetPinBindingImpl;
import app.databinding.ActivityKyrBindingImpl;
import app.databinding.ActivityLendBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityNotificationBindingImpl;
import app.databinding.ActivityOrderHistoryBindingImpl;
import app.databinding.ActivityOrderSummaryBindingImpl;
import app.databinding.ActivityPortfolioHistoryBindingImpl;
import app.databinding.ActivityProfileBindingImpl;
import app.databinding.ActivityQtChartScreenBindingImpl;
import app.databinding.ActivityRateAlertListBindingImpl;
import app.databinding.ActivityReferralHistoryBindingImpl;
import app.databinding.ActivityReferralNewBindingImpl;
import app.databinding.ActivityRequestKyrBindingImpl;
import app.databinding.ActivitySecurityCenterBindingImpl;
import app.databinding.ActivitySelectCountryCodeBindingImpl;
import app.databinding.ActivitySelectCurrencyBindingImpl;
import app.databinding.ActivitySelectExchangeBindingImpl;
import app.databinding.ActivitySelectInstantPairBindingImpl;
import app.databinding.ActivitySendReceiveBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.ActivitySupportCenterBindingImpl;
import app.databinding.ActivityBeldenorBindingImpl;
import app.databinding.ActivityTradeStatementBindingImpl;
import app.databinding.ActivityVerifymobileBindingImpl;
import app.databinding.ActivityVerifymobileErrorBindingImpl;
import app.databinding.ActivityVerifyotpBindingImpl;
import app.databinding.ActivityWebviewBindingImpl;
import app.databinding.ActivityWhiteListStatusBindingImpl;
import app.databinding.BottomSheetExchangeOrderSummaryBindingImpl;
import app.databinding.BottomSheetJalteRelHistoryBindingImpl;
import app.databinding.BottomsheetSelectDocBindingImpl;
import app.databinding.BottomsheetSelectImageBindingImpl;
import app.databinding.CancelOpenOrderBottonSheetBindingImpl;
import app.databinding.ContentQrCodeBindingImpl;
import app.databinding.CustomKycGlobalTabBindingImpl;
import app.databinding.DialogAadharConsentBindingImpl;
import app.databinding.DialogAdditionalDocBindingImpl;
import app.databinding.DialogDailyLimitBindingImpl;
import app.databinding.DialogDocumentBindingImpl;
import app.databinding.DialogExchangeFeesBindingImpl;
import app.databinding.DialogInstantOrderSummaryBindingImpl;
import app.databinding.DialogKycUploadedBindingImpl;
import app.databinding.DialogLoginBindingImpl;
import app.databinding.DialogNetworkFeesBindingImpl;
import app.databinding.DialogOrderExecutedBindingImpl;
import app.databinding.DialogOrderSettelmentBindingImpl;
import app.databinding.DialogPermissionBindingImpl;
import app.databinding.DialogPreviewImageBindingImpl;
import app.databinding.DialogQtBuySellBottomBindingImpl;
import app.databinding.DialogJalteRelFeesBindingImpl;
import app.databinding.DialogRateAlertPairBindingImpl;
import app.databinding.DialogReferralLimitBindingImpl;
import app.databinding.DialogSelectImageBindingImpl;
import app.databinding.DialogTradeStatementLoadingBindingImpl;
import app.databinding.DialogVerificationOtpBindingImpl;
import app.databinding.DialogXpressCoinBottomBindingImpl;
import app.databinding.EarningCoinItemBindingImpl;
import app.databinding.EarningLayoutHeaderBindingImpl;
import app.databinding.EarningPopupDialogBindingImpl;
import app.databinding.ErrorMessageServerBindingImpl;
import app.databinding.ErrorMessageServerBindingLandImpl;
import app.databinding.ExchangeFooterBindingImpl;
import app.databinding.ExchangeFooterOnlyMyOrderBindingImpl;
import app.databinding.ExchangeTradeHomeHeaderBindingImpl;
import app.databinding.FaqEarningLayoutItemBindingImpl;
import app.databinding.FragmentAvailableHoldingBottomSheetBindingImpl;
import app.databinding.FragmentCoinTransBindingImpl;
import app.databinding.FragmentConfirmationBindingImpl;
import app.databinding.FragmentCreateSendAddressBindingImpl;
import app.databinding.FragmentWelbeRoBindingImpl;
import app.databinding.FragmentDeactivateAccountBindingImpl;
import app.databinding.FragmentDeactivateAccountReasonBindingImpl;
import app.databinding.FragmentDeclarationBindingImpl;
import app.databinding.FragmentExchangeBuysellBindingImpl;
import app.databinding.FragmentExchangeChartBindingImpl;
import app.databinding.FragmentExchangeHistoryBindingImpl;
import app.databinding.FragmentExchangeTradeBindingImpl;
import app.databinding.FragmentFilledAmountInfoBottomSheetBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentKycTabBindingImpl;
import app.databinding.FragmentKyrresponseBindingImpl;
import app.databinding.FragmentMergedOrderEmptyStateBindingImpl;
import app.databinding.FragmentMyOrderBindingImpl;
import app.databinding.FragmentOrderHomeBindingImpl;
import app.databinding.FragmentOrderOpenOrderBindingImpl;
import app.databinding.FragmentOrderOrderHistoryBindingImpl;
import app.databinding.FragmentOrderSummaryOrderDetailBindingImpl;
import app.databinding.FragmentOrderSummaryTradeHistoryBindingImpl;
import app.databinding.FragmentOrderTradeHistoryBindingImpl;
import app.databinding.FragmentPortfolioAlertDialogBindingImpl;
import app.databinding.FragmentPortfolioBindingImpl;
import app.databinding.FragmentPortfolioCoinDataUnavailableBottomSheetBindingImpl;
import app.databinding.FragmentPortfolioCoinsBindingImpl;
import app.databinding.FragmentPortfolioDetailBottomSheetBindingImpl;
import app.databinding.FragmentPortfolioLockedDetailBottomSheetBindingImpl;
import app.databinding.FragmentPortfolioOverviewBindingImpl;
import app.databinding.FragmentPortfolioQuantityBottomSheetDialogBindingImpl;
import app.databinding.FragmentProfileBindingImpl;
import app.databinding.FragmentJalteRelHomeBindingImpl;
import app.databinding.FragmentReceiveAddressBindingImpl;
import app.databinding.FragmentSendAddressBindingImpl;
import app.databinding.FragmentSendReceiveAddressBindingImpl;
import app.databinding.FragmentBeldenorBottomSheetBindingImpl;
import app.databinding.FragmentTransactiondetailBindingImpl;
import app.databinding.FragmentUnrealisedPnlBetaBottomSheetBindingImpl;
import app.databinding.FragmentWhiteListFeeBindingImpl;
import app.databinding.FragmentWhiteListStatusBindingImpl;
import app.databinding.HeaderSettlementBindingImpl;
import app.databinding.InstantCoinMenuAlertBindingImpl;
import app.databinding.InstantContextAlertBindingImpl;
import app.databinding.ItemActionCoinBindingImpl;
import app.databinding.ItemCategoryBindingImpl;
import app.databinding.ItemCoinFiatAdapterBindingImpl;
import app.databinding.ItemExchangeListFragmentBindingImpl;
import app.databinding.ItemFiatPortfolioBindingImpl;
import app.databinding.ItemLoadingStateBindingImpl;
import app.databinding.ItemOpenOrderBindingImpl;
import app.databinding.ItemOpenOrderTradeHistoryBindingImpl;
import app.databinding.ItemOrderActionTabShimmerBindingImpl;
import app.databinding.ItemOrderHistoryBindingImpl;
import app.databinding.ItemOrderTabShimmerBindingImpl;
import app.databinding.ItemOrderTradeHistoryBindingImpl;
import app.databinding.ItemOrderTradeHistoryShimmerBindingImpl;
import app.databinding.ItemPortfolioHistoryListBindingImpl;
import app.databinding.ItemPortfolioListBindingImpl;
import app.databinding.ItemJalteRelFragmentBindingImpl;
import app.databinding.ItemJalteRelFragmentShimmerBindingImpl;
import app.databinding.ItemJalteRelHistoryShimmerBindingImpl;
import app.databinding.ItemJalteRelTabShimmerBindingImpl;
import app.databinding.ItemReferralHistoryActivityBindingImpl;
import app.databinding.ItemReferralHistoryShimmerBindingImpl;
import app.databinding.LayoutBankNotAddedBindingImpl;
import app.databinding.LayoutBuySellBindingImpl;
import app.databinding.LayoutChartBarBindingImpl;
import app.databinding.LayoutChartButtonBindingImpl;
import app.databinding.LayoutChartLandscapeBarBindingImpl;
import app.databinding.LayoutExchangeBindingImpl;
import app.databinding.LayoutFavLoggedOutBindingImpl;
import app.databinding.LayoutFavNoCoinsBindingImpl;
import app.databinding.LayoutKycUpdateBindingImpl;
import app.databinding.LayoutNoFilterPairBindingImpl;
import app.databinding.LayoutOrderDaterangeBottomSheetBindingImpl;
import app.databinding.LayoutOrderFilterOptionsBindingImpl;
import app.databinding.LayoutOrderHeaderBindingImpl;
import app.databinding.LayoutOrderOrdertypeBottomSheetBindingImpl;
import app.databinding.LayoutOrderPairBottomSheetBindingImpl;
import app.databinding.LayoutOrderSideBottomSheetBindingImpl;
import app.databinding.LayoutOrderSourceBottomSheetBindingImpl;
import app.databinding.LayoutOrderStatusBottomSheetBindingImpl;
import app.databinding.LayoutOrderSummaryOpenDetailShimmerBindingImpl;
import app.databinding.LayoutOrderSummaryTradeHistoryShimmerBindingImpl;
import app.databinding.LayoutPercentageItemBindingImpl;
import app.databinding.LayoutPortfolioGetStartedBindingImpl;
import app.databinding.LayoutPortfolioLoadingBindingImpl;
import app.databinding.LayoutPortfolioQuickOptionsBindingImpl;
import app.databinding.LayoutPreviewSummaryBtnBindingImpl;
import app.databinding.LayoutStatementTypeItemBindingImpl;
import app.databinding.LayoutStatementTypeShimmerBindingImpl;
import app.databinding.LayoutBeldenorLoadingBindingImpl;
import app.databinding.LayoutTradeValueBindingImpl;
import app.databinding.LayoutUserAuthenticationBindingImpl;
import app.databinding.ListfooterloadmoreBindingImpl;
import app.databinding.MyOpenOrdersBindingImpl;
import app.databinding.NewItemCategoryBindingImpl;
import app.databinding.NewPopupSortBindingImpl;
import app.databinding.NoSearchLayoutBindingImpl;
import app.databinding.PinPasswordBindingImpl;
import app.databinding.PopUpChartDurationBindingImpl;
import app.databinding.PopUpSortBindingImpl;
import app.databinding.PopUpWindowMoreBindingImpl;
import app.databinding.ProgressBottomBindingImpl;
import app.databinding.JalteRelHomeHeaderBindingImpl;
import app.databinding.ReferralHistoryHeaderBindingImpl;
import app.databinding.RowArchiveAddressBindingImpl;
import app.databinding.RowArchiveBindingImpl;
import app.databinding.RowArchiveImageBindingImpl;
import app.databinding.RowCoinTransactionBindingImpl;
import app.databinding.RowCountryItemBindingImpl;
import app.databinding.RowExchangeItemBindingImpl;
import app.databinding.RowFeesAdapterBindingImpl;
import app.databinding.RowKnowYourRightsBindingImpl;
import app.databinding.RowOccupationFundsBindingImpl;
import app.databinding.RowOrderHederSettlementBindingImpl;
import app.databinding.RowOrderSettlementBindingImpl;
import app.databinding.RowJalteRelFeesBindingImpl;
import app.databinding.RowJalteRelHistoryBindingImpl;
import app.databinding.RowRateAlertPairBindingImpl;
import app.databinding.RowRateAlertsBindingImpl;
import app.databinding.RowReceiveAddressBindingImpl;
import app.databinding.RowSendAddressBindingImpl;
import app.databinding.RowTradeMyorderBindingImpl;
import app.databinding.RowTradefeesAdapterBindingImpl;
import app.databinding.RowUploadDocBindingImpl;
import app.databinding.RowViewKycDocBindingImpl;
import app.databinding.RowWelcomeKycBindingImpl;
import app.databinding.SelectInstantPairItemBindingImpl;
import app.databinding.TabFilterCustomBindingImpl;
import app.databinding.TabsQtMoreBindingImpl;
import app.databinding.ToolbarAccountBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarFiatHistoryBindingImpl;
import app.databinding.ToolbarGeneralBindingImpl;
import app.databinding.ToolbarMainBindingImpl;
import app.databinding.TotalFeesBottomSheetBindingImpl;
import app.databinding.ViewAppSnackbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ParamEncoder;

public class DataBinderMapperImpl extends DataBinderMapper {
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

  private static final int LAYOUT_FRAGMENTEXCHANGEBUYSELL = 92;

  private static final int LAYOUT_FRAGMENTCHARTEXCHANGE = 93;

  private static final int LAYOUT_FRAGMENTEXCHANGEHISTORY = 94;

  private static final int LAYOUT_FRAGMENTEXCHANGETRADE = 95;

  private static final int LAYOUT_FRAGMENTFILLEDAMOUNTINFOBOTTOMSHEET = 96;

  private static final int LAYOUT_FRAGMENTHOME = 97;

  private static final int LAYOUT_FRAGMENTKYCTAB = 98;

  private static final int LAYOUT_FRAGMENTKYRRESPONSE = 99;

  private static final int LAYOUT_FRAGMENTMERGEDORDEREMPTYSTATE = 100;

  private static final int LAYOUT_FRAGMENTMYORDER = 101;

  private static final int LAYOUT_FRAGMENTORDERHOME = 102;

  private static final int LAYOUT_FRAGMENTORDEROPENORDER = 103;

  private static final int LAYOUT_FRAGMENTORDERORDERHISTORY = 104;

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

  private static final int LAYOUT_LAYOUTBANKNOTADDED = 150;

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

  private static final int LAYOUT_ROWOCCUPATIONFUNDS = 200;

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

  private static final int LAYOUT_TOOLBAR = 217;

  private static final int LAYOUT_TOOLBARACCOUNT = 218;

  private static final int LAYOUT_TOOLBARFIATHISTORY = 219;

  private static final int LAYOUT_TOOLBARGENERAL = 220;

  private static final int LAYOUT_TOOLBARMAIN = 221;

  private static final int LAYOUT_TOTALFEESBOTTOMSHEET = 222;

  private static final int LAYOUT_VIEWAPPSNACKBAR = 223;

  public static final SparseIntArray viewIdToLayoutId = new SparseIntArray(223);

  static {
    viewIdToLayoutId.put(2131558428, LAYOUT_ACTIONBAR);
    viewIdToLayoutId.put(2131558429, LAYOUT_ACTIVITYABOUTUS);
    viewIdToLayoutId.put(2131558430, LAYOUT_ACTIVITYACCOUNT);
    viewIdToLayoutId.put(2131558431, LAYOUT_ACTIVITYACCOUNTBLOCK);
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
  }

  public static ViewDataBinding getDataBinderFrom101(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTMYORDER: {
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new FragmentMyOrderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_my_order is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERHOME: {
        if ("layout/fragment_order_home_0".equals(tag)) {
          return new FragmentOrderHomeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_home is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDEROPENORDER: {
        if ("layout/fragment_order_open_order_0".equals(tag)) {
          return new FragmentOrderOpenOrderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_open_order is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERORDERHISTORY: {
        if ("layout/fragment_order_order_history_0".equals(tag)) {
          return new FragmentOrderOrderHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_order_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERSUMMARYORDERDETAIL: {
        if ("layout/fragment_order_summary_order_detail_0".equals(tag)) {
          return new FragmentOrderSummaryOrderDetailBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_summary_order_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERSUMMARYTRADEHISTORY: {
        if ("layout/fragment_order_summary_trade_history_0".equals(tag)) {
          return new FragmentOrderSummaryTradeHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_summary_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTORDERTRADEHISTORY: {
        if ("layout/fragment_order_trade_history_0".equals(tag)) {
          return new FragmentOrderTradeHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_order_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIO: {
        if ("layout/fragment_portfolio_0".equals(tag)) {
          return new FragmentPortfolioBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOALERTDIALOG: {
        if ("layout/fragment_portfolio_alert_dialog_0".equals(tag)) {
          return new FragmentPortfolioAlertDialogBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_alert_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOCOINSDATAUNAVAILABLEBOTTOMSHEET: {
        if ("layout/fragment_portfolio_coin_data_unavailable_bottom_sheet_0".equals(tag)) {
          return new FragmentPortfolioCoinDataUnavailableBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_coin_data_unavailable_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOCOINS: {
        if ("layout/fragment_portfolio_coins_0".equals(tag)) {
          return new FragmentPortfolioCoinsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIODETAILBOTTOMSHEET: {
        if ("layout/fragment_portfolio_detail_bottom_sheet_0".equals(tag)) {
          return new FragmentPortfolioDetailBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_detail_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOLOCKEDDETAILBOTTOMSHEET: {
        if ("layout/fragment_portfolio_locked_detail_bottom_sheet_0".equals(tag)) {
          return new FragmentPortfolioLockedDetailBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_locked_detail_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOOVERVIEW: {
        if ("layout/fragment_portfolio_overview_0".equals(tag)) {
          return new FragmentPortfolioOverviewBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_overview is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPORTFOLIOQUANTITYBOTTOMSHEETDIALOG: {
        if ("layout/fragment_portfolio_quantity_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentPortfolioQuantityBottomSheetDialogBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_portfolio_quantity_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_profile is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTQUICKTRADEHOME: {
        if ("layout/fragment_quick_trade_home_0".equals(tag)) {
          return new FragmentJalteRelHomeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_quick_trade_home is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTRECEIVEADDRESS: {
        if ("layout/fragment_receive_address_0".equals(tag)) {
          return new FragmentReceiveAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_receive_address is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSENDADDRESS: {
        if ("layout/fragment_send_address_0".equals(tag)) {
          return new FragmentSendAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_send_address is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSEND_RECEIVE_ADDRESS: {
        if ("layout/fragment_send_receive_address_0".equals(tag)) {
          return new FragmentSendReceiveAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_send_receive_address is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTAXNODEBOTTOMSHEET: {
        if ("layout/fragment_beldenor_bottom_sheet_0".equals(tag)) {
          return new FragmentBeldenorBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_beldenor_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
        if ("layout/fragment_transactiondetail_0".equals(tag)) {
          return new FragmentTransactiondetailBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_transactiondetail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTUNREALISEDPNLBETABOTTOMSHEET: {
        if ("layout/fragment_unrealised_pnl_beta_bottom_sheet_0".equals(tag)) {
          return new FragmentUnrealisedPnlBetaBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_unrealised_pnl_beta_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWHITELISTFEE: {
        if ("layout/fragment_white_list_fee_0".equals(tag)) {
          return new FragmentWhiteListFeeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_white_list_fee is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWHITELISTSTATUS: {
        if ("layout/fragment_white_list_status_0".equals(tag)) {
          return new FragmentWhiteListStatusBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_white_list_status is invalid. Received: ", tag));
      }
      case  LAYOUT_HEADERSETTLEMENT: {
        if ("layout/header_settlement_0".equals(tag)) {
          return new HeaderSettlementBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for header_settlement is invalid. Received: ", tag));
      }
      case  LAYOUT_INSTANTCOINMENUALERT: {
        if ("layout/instant_coin_menu_alert_0".equals(tag)) {
          return new InstantCoinMenuAlertBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for instant_coin_menu_alert is invalid. Received: ", tag));
      }
      case  LAYOUT_INSTANTCONTEXTALERT: {
        if ("layout/instant_context_alert_0".equals(tag)) {
          return new InstantContextAlertBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for instant_context_alert is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMACTIONCOIN: {
        if ("layout/item_action_coin_0".equals(tag)) {
          return new ItemActionCoinBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_action_coin is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_category is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMCOINFIATADAPTER: {
        if ("layout/item_coin_fiat_adapter_0".equals(tag)) {
          return new ItemCoinFiatAdapterBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_coin_fiat_adapter is invalid. Received: ", tag));
      }
      case  LAYOUT_EXCHANGELISTFRAGMENT: {
        if ("layout/item_exchange_list_fragment_0".equals(tag)) {
          return new ItemExchangeListFragmentBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_exchange_list_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMFIATPORTFOLIO: {
        if ("layout/item_fiat_portfolio_0".equals(tag)) {
          return new ItemFiatPortfolioBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_fiat_portfolio is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLOADINGSTATE: {
        if ("layout/item_loading_state_0".equals(tag)) {
          return new ItemLoadingStateBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_loading_state is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMOPENORDER: {
        if ("layout/item_open_order_0".equals(tag)) {
          return new ItemOpenOrderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_open_order is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMOPENORDERTRADEHISTORY: {
        if ("layout/item_open_order_trade_history_0".equals(tag)) {
          return new ItemOpenOrderTradeHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_open_order_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMORDERACTIONTABSHIMMER: {
        if ("layout/item_order_action_tab_shimmer_0".equals(tag)) {
          return new ItemOrderActionTabShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_order_action_tab_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new ItemOrderHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_order_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMORDERTABSHIMMER: {
        if ("layout/item_order_tab_shimmer_0".equals(tag)) {
          return new ItemOrderTabShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_order_tab_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMORDERTRADEHISTORY: {
        if ("layout/item_order_trade_history_0".equals(tag)) {
          return new ItemOrderTradeHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_order_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMORDERTRADEHISTORYSHIMMER: {
        if ("layout/item_order_trade_history_shimmer_0".equals(tag)) {
          return new ItemOrderTradeHistoryShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_order_trade_history_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPORTFOLIOHISTORYLIST: {
        if ("layout/item_portfolio_history_list_0".equals(tag)) {
          return new ItemPortfolioHistoryListBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_portfolio_history_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPORTFOLIOLIST: {
        if ("layout/item_portfolio_list_0".equals(tag)) {
          return new ItemPortfolioListBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_portfolio_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMQUICKTRADEFRAGMENT: {
        if ("layout/item_quick_trade_fragment_0".equals(tag)) {
          return new ItemJalteRelFragmentBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_quick_trade_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMQUICKTRADEFRAGMENTSHIMMER: {
        if ("layout/item_quick_trade_fragment_shimmer_0".equals(tag)) {
          return new ItemJalteRelFragmentShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_quick_trade_fragment_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMQUICKTRADEHISTORYSHIMMER: {
        if ("layout/item_quick_trade_history_shimmer_0".equals(tag)) {
          return new ItemJalteRelHistoryShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_quick_trade_history_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMQUICKTRADETABSHIMMER: {
        if ("layout/item_quick_trade_tab_shimmer_0".equals(tag)) {
          return new ItemJalteRelTabShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_quick_trade_tab_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMREFERRALHISTORYACTIVITY: {
        if ("layout/item_referral_history_activity_0".equals(tag)) {
          return new ItemReferralHistoryActivityBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_referral_history_activity is invalid. Received: ", tag));
      }
      case  LAYOUT_REFERRALHISTORYSHIMMER: {
        if ("layout/item_referral_history_shimmer_0".equals(tag)) {
          return new ItemReferralHistoryShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for item_referral_history_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBANKNOTADDED: {
        if ("layout/layout_bank_not_added_0".equals(tag)) {
          return new LayoutBankNotAddedBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_bank_not_added is invalid. Received: ", tag));
      }
    }
    return null;
  }

  public static ViewDataBinding getDataBinderFrom151(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTBUYSELL: {
        if ("layout/layout_buy_sell_0".equals(tag)) {
          return new LayoutBuySellBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_buy_sell is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTBAR: {
        if ("layout/layout_chart_bar_0".equals(tag)) {
          return new LayoutChartBarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTBUTTON: {
        if ("layout/layout_chart_button_0".equals(tag)) {
          return new LayoutChartButtonBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_button is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTCHARTLANDSCAPEBAR: {
        if ("layout/layout_chart_landscape_bar_0".equals(tag)) {
          return new LayoutChartLandscapeBarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_chart_landscape_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXCHANGE: {
        if ("layout/layout_exchange_0".equals(tag)) {
          return new LayoutExchangeBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_exchange is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFAVLOGGEDOUT: {
        if ("layout/layout_fav_logged_out_0".equals(tag)) {
          return new LayoutFavLoggedOutBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_fav_logged_out is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFAVNOCOINS: {
        if ("layout/layout_fav_no_coins_0".equals(tag)) {
          return new LayoutFavNoCoinsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_fav_no_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTKYCUPDATE: {
        if ("layout/layout_kyc_update_0".equals(tag)) {
          return new LayoutKycUpdateBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_kyc_update is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTNOFILTERPAIR: {
        if ("layout/layout_no_filter_pair_0".equals(tag)) {
          return new LayoutNoFilterPairBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_no_filter_pair is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERDATERANGEBOTTOMSHEET: {
        if ("layout/layout_order_daterange_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderDaterangeBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_daterange_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERFILTEROPTIONS: {
        if ("layout/layout_order_filter_options_0".equals(tag)) {
          return new LayoutOrderFilterOptionsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_filter_options is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERHEADER: {
        if ("layout/layout_order_header_0".equals(tag)) {
          return new LayoutOrderHeaderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERORDERTYPEBOTTOMSHEET: {
        if ("layout/layout_order_ordertype_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderOrdertypeBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_ordertype_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERPAIRBOTTOMSHEET: {
        if ("layout/layout_order_pair_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderPairBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_pair_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSIDEBOTTOMSHEET: {
        if ("layout/layout_order_side_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderSideBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_side_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSOURCEBOTTOMSHEET: {
        if ("layout/layout_order_source_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderSourceBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_source_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSTATUSBOTTOMSHEET: {
        if ("layout/layout_order_status_bottom_sheet_0".equals(tag)) {
          return new LayoutOrderStatusBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_status_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSUMMARYOPENDETAILSHIMMER: {
        if ("layout/layout_order_summary_open_detail_shimmer_0".equals(tag)) {
          return new LayoutOrderSummaryOpenDetailShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_summary_open_detail_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTORDERSUMMARYTRADEHISTORYSHIMMER: {
        if ("layout/layout_order_summary_trade_history_shimmer_0".equals(tag)) {
          return new LayoutOrderSummaryTradeHistoryShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_order_summary_trade_history_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPERCENTAGEITEM: {
        if ("layout/layout_percentage_item_0".equals(tag)) {
          return new LayoutPercentageItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_percentage_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOGETSTARTED: {
        if ("layout/layout_portfolio_get_started_0".equals(tag)) {
          return new LayoutPortfolioGetStartedBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_get_started is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOLOADING: {
        if ("layout/layout_portfolio_loading_0".equals(tag)) {
          return new LayoutPortfolioLoadingBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPORTFOLIOQUICKOPTIONS: {
        if ("layout/layout_portfolio_quick_options_0".equals(tag)) {
          return new LayoutPortfolioQuickOptionsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_portfolio_quick_options is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPREVIEWSUMMARYBTN: {
        if ("layout/layout_preview_summary_btn_0".equals(tag)) {
          return new LayoutPreviewSummaryBtnBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_preview_summary_btn is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSTATEMENTTYPEITEM: {
        if ("layout/layout_statement_type_item_0".equals(tag)) {
          return new LayoutStatementTypeItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_statement_type_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSTATEMENTTYPESHIMMER: {
        if ("layout/layout_statement_type_shimmer_0".equals(tag)) {
          return new LayoutStatementTypeShimmerBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_statement_type_shimmer is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTAXNODELOADING: {
        if ("layout/layout_beldenor_loading_0".equals(tag)) {
          return new LayoutBeldenorLoadingBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_beldenor_loading is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTRADEVALUE: {
        if ("layout/layout_trade_value_0".equals(tag)) {
          return new LayoutTradeValueBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_trade_value is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTUSERAUTHENTICATION: {
        if ("layout/layout_user_authentication_0".equals(tag)) {
          return new LayoutUserAuthenticationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for layout_user_authentication is invalid. Received: ", tag));
      }
      case  LAYOUT_LISTFOOTERLOADMORE: {
        if ("layout/listfooterloadmore_0".equals(tag)) {
          return new ListfooterloadmoreBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for listfooterloadmore is invalid. Received: ", tag));
      }
      case  LAYOUT_MYOPENORDERS: {
        if ("layout/my_open_orders_0".equals(tag)) {
          return new MyOpenOrdersBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for my_open_orders is invalid. Received: ", tag));
      }
      case  LAYOUT_NEWITEMCATEGORY: {
        if ("layout/new_item_category_0".equals(tag)) {
          return new NewItemCategoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for new_item_category is invalid. Received: ", tag));
      }
      case  LAYOUT_NEWPOPUPSORT: {
        if ("layout/new_popup_sort_0".equals(tag)) {
          return new NewPopupSortBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for new_popup_sort is invalid. Received: ", tag));
      }
      case  LAYOUT_NOSEARCHLAYOUT: {
        if ("layout/no_search_layout_0".equals(tag)) {
          return new NoSearchLayoutBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for no_search_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PINPASSWORD: {
        if ("layout/pin_password_0".equals(tag)) {
          return new PinPasswordBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for pin_password is invalid. Received: ", tag));
      }
      case  LAYOUT_POPUPCHARTDURATION: {
        if ("layout/pop_up_chart_duration_0".equals(tag)) {
          return new PopUpChartDurationBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for pop_up_chart_duration is invalid. Received: ", tag));
      }
      case  LAYOUT_POPUPSORT: {
        if ("layout/pop_up_sort_0".equals(tag)) {
          return new PopUpSortBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for pop_up_sort is invalid. Received: ", tag));
      }
      case  LAYOUT_POPUPWINDOWMORE: {
        if ("layout/pop_up_window_more_0".equals(tag)) {
          return new PopUpWindowMoreBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for pop_up_window_more is invalid. Received: ", tag));
      }
      case  LAYOUT_PROGRESSBOTTOM: {
        if ("layout/progress_bottom_0".equals(tag)) {
          return new ProgressBottomBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for progress_bottom is invalid. Received: ", tag));
      }
      case  LAYOUT_QUICKTRADEHOMEHEADER: {
        if ("layout/quick_trade_home_header_0".equals(tag)) {
          return new JalteRelHomeHeaderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for quick_trade_home_header is invalid. Received: ", tag));
      }
      case  LAYOUT_REFERRALHISTORYHEADER: {
        if ("layout/referral_history_header_0".equals(tag)) {
          return new ReferralHistoryHeaderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for referral_history_header is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWARCHIVE: {
        if ("layout/row_archive_0".equals(tag)) {
          return new RowArchiveBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_archive is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWARCHIVEADDRESS: {
        if ("layout/row_archive_address_0".equals(tag)) {
          return new RowArchiveAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_archive_address is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWAR_CHIVEIMAGE: {
        if ("layout/row_archive_image_0".equals(tag)) {
          return new RowArchiveImageBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_archive_image is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCOINTRANSACTION: {
        if ("layout/row_coin_transaction_0".equals(tag)) {
          return new RowCoinTransactionBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_coin_transaction is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWCOUNTRYITEM: {
        if ("layout/row_country_item_0".equals(tag)) {
          return new RowCountryItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_country_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWEXCHANGEITEM: {
        if ("layout/row_exchange_item_0".equals(tag)) {
          return new RowExchangeItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_exchange_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWFEESADAPTER: {
        if ("layout/row_fees_adapter_0".equals(tag)) {
          return new RowFeesAdapterBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_fees_adapter is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWKNOWYOURRIGHTS: {
        if ("layout/row_know_your_rights_0".equals(tag)) {
          return new RowKnowYourRightsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_know_your_rights is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWOCCUPATIONFUNDS: {
        if ("layout/row_occupation_funds_0".equals(tag)) {
          return new RowOccupationFundsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_occupation_funds is invalid. Received: ", tag));
      }
    }
    return null;
  }

  public static ViewDataBinding getDataBinderFrom201(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ORDERHEDERSETTLEMENT: {
        if ("layout/row_order_heder_settlement_0".equals(tag)) {
          return new RowOrderHederSettlementBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_order_heder_settlement is invalid. Received: ", tag));
      }
      case  LAYOUT_ORDERSETTLEMENT: {
        if ("layout/row_order_settlement_0".equals(tag)) {
          return new RowOrderSettlementBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_order_settlement is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWQUICKTRADEFEES: {
        if ("layout/row_quick_trade_fees_0".equals(tag)) {
          return new RowJalteRelFeesBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_quick_trade_fees is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWQUICKTRADEHISTORY: {
        if ("layout/row_quick_trade_history_0".equals(tag)) {
          return new RowJalteRelHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_quick_trade_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWRATEALERTPAIR: {
        if ("layout/row_rate_alert_pair_0".equals(tag)) {
          return new RowRateAlertPairBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_rate_alert_pair is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWRATEALERTS: {
        if ("layout/row_rate_alerts_0".equals(tag)) {
          return new RowRateAlertsBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_rate_alerts is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWRECEIVEADDRESS: {
        if ("layout/row_receive_address_0".equals(tag)) {
          return new RowReceiveAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_receive_address is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWSENDADDRESS: {
        if ("layout/row_send_address_0".equals(tag)) {
          return new RowSendAddressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_send_address is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWTRADEMYORDER: {
        if ("layout/row_trade_myorder_0".equals(tag)) {
          return new RowTradeMyorderBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_trade_myorder is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWTRADEFEESADAPTER: {
        if ("layout/row_tradefees_adapter_0".equals(tag)) {
          return new RowTradefeesAdapterBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_tradefees_adapter is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWUPLOADDOC: {
        if ("layout/row_upload_doc_0".equals(tag)) {
          return new RowUploadDocBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_upload_doc is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWVIEWKYCDOC: {
        if ("layout/row_view_kyc_doc_0".equals(tag)) {
          return new RowViewKycDocBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_view_kyc_doc is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWWELCOMEKYC: {
        if ("layout/row_welcome_kyc_0".equals(tag)) {
          return new RowWelcomeKycBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for row_welcome_kyc is invalid. Received: ", tag));
      }
      case  LAYOUT_SELECTINSTANTPAIRITEM: {
        if ("layout/select_instant_pair_item_0".equals(tag)) {
          return new SelectInstantPairItemBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for select_instant_pair_item is invalid. Received: ", tag));
      }
      case  LAYOUT_TABFILTERCUSTOM: {
        if ("layout/tab_filter_custom_0".equals(tag)) {
          return new TabFilterCustomBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for tab_filter_custom is invalid. Received: ", tag));
      }
      case  LAYOUT_TABSQTMORE: {
        if ("layout/tabs_qt_more_0".equals(tag)) {
          return new TabsQtMoreBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for tabs_qt_more is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARACCOUNT: {
        if ("layout/toolbar_account_0".equals(tag)) {
          return new ToolbarAccountBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_account is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARFIATHISTORY: {
        if ("layout/toolbar_fiat_history_0".equals(tag)) {
          return new ToolbarFiatHistoryBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_fiat_history is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARGENERAL: {
        if ("layout/toolbar_general_0".equals(tag)) {
          return new ToolbarGeneralBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_general is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for toolbar_main is invalid. Received: ", tag));
      }
      case  LAYOUT_TOTALFEESBOTTOMSHEET: {
        if ("layout/total_fees_bottom_sheet_0".equals(tag)) {
          return new TotalFeesBottomSheetBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for total_fees_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWAPPSNACKBAR: {
        if ("layout/view_ralrevik_snackbar_0".equals(tag)) {
          return new ViewAppSnackbarBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException(ParamEncoder.concat("The tag for view_brandco_snackbar is invalid. Received: ", tag));
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBAR: {
          if ("layout/actionbar_0".equals(tag)) {
            return new ActionbarBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for actionbar is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_aboutus is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYACCOUNTBLOCK: {
          if ("layout/activity_accountblock_0".equals(tag)) {
            return new ActivityAccountblockBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_accountblock is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDEDITCOINRATEALERT: {
          if ("layout/activity_add_edit_coin_rate_alert_0".equals(tag)) {
            return new ActivityAddEditCoinRateAlertBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_add_edit_coin_rate_alert is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYARCHIVEADDRESS: {
          if ("layout/activity_archive_address_0".equals(tag)) {
            return new ActivityArchiveAddressBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_archive_address is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYARCHIVELIST: {
          if ("layout/activity_archive_list_0".equals(tag)) {
            return new ActivityArchiveListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_archive_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBRAVEREWARDS: {
          if ("layout/activity_brave_rewards_0".equals(tag)) {
            return new ActivityBraveRewardsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_brave_rewards is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHARTHORIZONTAL: {
          if ("layout/activity_chart_horizontal_0".equals(tag)) {
            return new ActivityChartHorizontalBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_chart_horizontal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONFIRMVERIFIED: {
          if ("layout/activity_confirm_verified_0".equals(tag)) {
            return new ActivityConfirmVerifiedBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_confirm_verified is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONFIRMATION: {
          if ("layout/activity_confirmation_0".equals(tag)) {
            return new ActivityConfirmationBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOUNTRYSELECTION: {
          if ("layout/activity_country_selection_0".equals(tag)) {
            return new ActivityCountrySelectionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_country_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDETAILHISTORY: {
          if ("layout/activity_detail_history_0".equals(tag)) {
            return new ActivityDetailHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_detail_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEARNINGS: {
          if ("layout/activity_earnings_0".equals(tag)) {
            return new ActivityEarningsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_earnings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYENTERPIN: {
          if ("layout/activity_enter_pin_0".equals(tag)) {
            return new ActivityEnterPinBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_enter_pin is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_help is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYINSTANTBUYSELL: {
          if ("layout/activity_instant_buy_sell_0".equals(tag)) {
            return new ActivityInstantBuySellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_instant_buy_sell is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYINSTANTRESETPIN: {
          if ("layout/activity_instant_reset_pin_0".equals(tag)) {
            return new ActivityInstantResetPinBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_instant_reset_pin is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYKYR: {
          if ("layout/activity_kyr_0".equals(tag)) {
            return new ActivityKyrBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_kyr is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLEND: {
          if ("layout/activity_lend_0".equals(tag)) {
            return new ActivityLendBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_lend is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYORDERHISTORY: {
          if ("layout/activity_order_history_0".equals(tag)) {
            return new ActivityOrderHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_order_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYORDERSUMMARY: {
          if ("layout/activity_order_summary_0".equals(tag)) {
            return new ActivityOrderSummaryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_order_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPORTFOLIOHISTORY: {
          if ("layout/activity_portfolio_history_0".equals(tag)) {
            return new ActivityPortfolioHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_portfolio_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQTCHARTSCREEN: {
          if ("layout/activity_qt_chart_screen_0".equals(tag)) {
            return new ActivityQtChartScreenBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_qt_chart_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRATEALERTLIST: {
          if ("layout/activity_rate_alert_list_0".equals(tag)) {
            return new ActivityRateAlertListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_rate_alert_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREFERRALHISTORY: {
          if ("layout/activity_referral_history_0".equals(tag)) {
            return new ActivityReferralHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_referral_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREFERRALNEW: {
          if ("layout/activity_referral_new_0".equals(tag)) {
            return new ActivityReferralNewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_referral_new is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREQUESTKYR: {
          if ("layout/activity_request_kyr_0".equals(tag)) {
            return new ActivityRequestKyrBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_request_kyr is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSECURITYCENTER: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new ActivitySecurityCenterBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_security_center is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRYCODE: {
          if ("layout/activity_select_country_code_0".equals(tag)) {
            return new ActivitySelectCountryCodeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_select_country_code is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTCURRENCY: {
          if ("layout/activity_select_currency_0".equals(tag)) {
            return new ActivitySelectCurrencyBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_select_currency is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTEXCHANGE: {
          if ("layout/activity_select_exchange_0".equals(tag)) {
            return new ActivitySelectExchangeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_select_exchange is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTINSTANTPAIR: {
          if ("layout/activity_select_instant_pair_0".equals(tag)) {
            return new ActivitySelectInstantPairBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_select_instant_pair is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSENDRECEIVE: {
          if ("layout/activity_send_receive_0".equals(tag)) {
            return new ActivitySendReceiveBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_send_receive is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSUPPORTCENTER: {
          if ("layout/activity_support_center_0".equals(tag)) {
            return new ActivitySupportCenterBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_support_center is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTAXNODE: {
          if ("layout/activity_beldenor_0".equals(tag)) {
            return new ActivityBeldenorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_beldenor is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRADESTATEMENT: {
          if ("layout/activity_trade_statement_0".equals(tag)) {
            return new ActivityTradeStatementBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_trade_statement is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILE: {
          if ("layout/activity_verifymobile_0".equals(tag)) {
            return new ActivityVerifymobileBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_verifymobile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILEERROR: {
          if ("layout/activity_verifymobile_error_0".equals(tag)) {
            return new ActivityVerifymobileErrorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_verifymobile_error is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verifyotp_0".equals(tag)) {
            return new ActivityVerifyotpBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_verifyotp is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWHITELISTSTATUS: {
          if ("layout/activity_white_list_status_0".equals(tag)) {
            return new ActivityWhiteListStatusBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for activity_white_list_status is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETEXCHANGEORDERSUMMARY: {
          if ("layout/bottom_sheet_exchange_order_summary_0".equals(tag)) {
            return new BottomSheetExchangeOrderSummaryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for bottom_sheet_exchange_order_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETQUICKTRADEHISTORY: {
          if ("layout/bottom_sheet_quick_trade_history_0".equals(tag)) {
            return new BottomSheetJalteRelHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for bottom_sheet_quick_trade_history is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETSELECTDOC: {
          if ("layout/bottomsheet_select_doc_0".equals(tag)) {
            return new BottomsheetSelectDocBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for bottomsheet_select_doc is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETSELECTIMAGE: {
          if ("layout/bottomsheet_select_image_0".equals(tag)) {
            return new BottomsheetSelectImageBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for bottomsheet_select_image is invalid. Received: ", tag));
        }
        case  LAYOUT_CANCELOPENORDERBOTTONSHEET: {
          if ("layout/cancel_open_order_botton_sheet_0".equals(tag)) {
            return new CancelOpenOrderBottonSheetBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for cancel_open_order_botton_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTQRCODE: {
          if ("layout/content_qr_code_0".equals(tag)) {
            return new ContentQrCodeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for content_qr_code is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMKYCGLOBALTAB: {
          if ("layout/custom_kyc_global_tab_0".equals(tag)) {
            return new CustomKycGlobalTabBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for custom_kyc_global_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGAADHARCONSENT: {
          if ("layout/dialog_aadhar_consent_0".equals(tag)) {
            return new DialogAadharConsentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_aadhar_consent is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGADDITIONALDOC: {
          if ("layout/dialog_additional_doc_0".equals(tag)) {
            return new DialogAdditionalDocBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_additional_doc is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDAILYLIMIT: {
          if ("layout/dialog_daily_limit_0".equals(tag)) {
            return new DialogDailyLimitBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_daily_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDOCUMENT: {
          if ("layout/dialog_document_0".equals(tag)) {
            return new DialogDocumentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_document is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEXCHANGEFEES: {
          if ("layout/dialog_exchange_fees_0".equals(tag)) {
            return new DialogExchangeFeesBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_exchange_fees is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGINSTANTORDERSUMMARY: {
          if ("layout/dialog_instant_order_summary_0".equals(tag)) {
            return new DialogInstantOrderSummaryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_instant_order_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGKYCUPLOADED: {
          if ("layout/dialog_kyc_uploaded_0".equals(tag)) {
            return new DialogKycUploadedBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_kyc_uploaded is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_login is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNETWORKFEES: {
          if ("layout/dialog_network_fees_0".equals(tag)) {
            return new DialogNetworkFeesBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_network_fees is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGORDEREXECUTED: {
          if ("layout/dialog_order_executed_0".equals(tag)) {
            return new DialogOrderExecutedBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_order_executed is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGORDERSETTELMENT: {
          if ("layout/dialog_order_settelment_0".equals(tag)) {
            return new DialogOrderSettelmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_order_settelment is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPREVIEWIMAGE: {
          if ("layout/dialog_preview_image_0".equals(tag)) {
            return new DialogPreviewImageBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_preview_image is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGQTBUYSELLBOTTOM: {
          if ("layout/dialog_qt_buy_sell_bottom_0".equals(tag)) {
            return new DialogQtBuySellBottomBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_qt_buy_sell_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGQUICKTRADEFEES: {
          if ("layout/dialog_quick_trade_fees_0".equals(tag)) {
            return new DialogJalteRelFeesBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_quick_trade_fees is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRATEALERTPAIR: {
          if ("layout/dialog_rate_alert_pair_0".equals(tag)) {
            return new DialogRateAlertPairBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_rate_alert_pair is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGREFERRALLIMIT: {
          if ("layout/dialog_referral_limit_0".equals(tag)) {
            return new DialogReferralLimitBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_referral_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTIMAGE: {
          if ("layout/dialog_select_image_0".equals(tag)) {
            return new DialogSelectImageBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_select_image is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTRADESTATEMENTLOADING: {
          if ("layout/dialog_trade_statement_loading_0".equals(tag)) {
            return new DialogTradeStatementLoadingBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_trade_statement_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVERIFICATIONOTP: {
          if ("layout/dialog_verification_otp_0".equals(tag)) {
            return new DialogVerificationOtpBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_verification_otp is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGXPRESSCOINBOTTOM: {
          if ("layout/dialog_xpress_coin_bottom_0".equals(tag)) {
            return new DialogXpressCoinBottomBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for dialog_xpress_coin_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_EARNINGCOINITEM: {
          if ("layout/earning_coin_item_0".equals(tag)) {
            return new EarningCoinItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for earning_coin_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EARNINGLAYOUTHEADER: {
          if ("layout/earning_layout_header_0".equals(tag)) {
            return new EarningLayoutHeaderBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for earning_layout_header is invalid. Received: ", tag));
        }
        case  LAYOUT_EARNINGPOPUPDIALOG: {
          if ("layout/earning_popup_dialog_0".equals(tag)) {
            return new EarningPopupDialogBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for earning_popup_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ERRORMESSAGESERVER: {
          if ("layout-land/error_message_server_0".equals(tag)) {
            return new ErrorMessageServerBindingLandImpl(view, bindingComponent);
          }
          if ("layout/error_message_server_0".equals(tag)) {
            return new ErrorMessageServerBindingImpl(view, bindingComponent);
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
            return new ExchangeFooterOnlyMyOrderBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for exchange_footer_only_my_order is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGETRADEHOMEHEADER: {
          if ("layout/exchange_trade_home_header_0".equals(tag)) {
            return new ExchangeTradeHomeHeaderBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for exchange_trade_home_header is invalid. Received: ", tag));
        }
        case  LAYOUT_FAVLAYOUTITEM: {
          if ("layout/faq_earning_layout_item_0".equals(tag)) {
            return new FaqEarningLayoutItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for faq_earning_layout_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAVAILABLEHOLDINGBOTTOMSHEET: {
          if ("layout/fragment_available_holding_bottom_sheet_0".equals(tag)) {
            return new FragmentAvailableHoldingBottomSheetBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_available_holding_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOINTRANS: {
          if ("layout/fragment_coin_trans_0".equals(tag)) {
            return new FragmentCoinTransBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_coin_trans is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFIRMATION: {
          if ("layout/fragment_confirmation_0".equals(tag)) {
            return new FragmentConfirmationBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATESENDADDRESS: {
          if ("layout/fragment_create_send_address_0".equals(tag)) {
            return new FragmentCreateSendAddressBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_create_send_address is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATERECEIVEADDRESS: {
          if ("layout/fragment_createreceive_address_0".equals(tag)) {
            return new FragmentWelbeRoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_createreceive_address is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDEACTIVATEACCOUNT: {
          if ("layout/fragment_deactivate_account_0".equals(tag)) {
            return new FragmentDeactivateAccountBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_deactivate_account is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDEACTIVATEACCOUNTREASON: {
          if ("layout/fragment_deactivate_account_reason_0".equals(tag)) {
            return new FragmentDeactivateAccountReasonBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_deactivate_account_reason is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDECLARATION: {
          if ("layout/fragment_declaration_0".equals(tag)) {
            return new FragmentDeclarationBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_declaration is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEXCHANGEBUYSELL: {
          if ("layout/fragment_exchange_buysell_0".equals(tag)) {
            return new FragmentExchangeBuysellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_buysell is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHARTEXCHANGE: {
          if ("layout/fragment_exchange_chart_0".equals(tag)) {
            return new FragmentExchangeChartBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_chart is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEXCHANGEHISTORY: {
          if ("layout/fragment_exchange_history_0".equals(tag)) {
            return new FragmentExchangeHistoryBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEXCHANGETRADE: {
          if ("layout/fragment_exchange_trade_0".equals(tag)) {
            return new FragmentExchangeTradeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_exchange_trade is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFILLEDAMOUNTINFOBOTTOMSHEET: {
          if ("layout/fragment_filled_amount_info_bottom_sheet_0".equals(tag)) {
            return new FragmentFilledAmountInfoBottomSheetBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_filled_amount_info_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTKYCTAB: {
          if ("layout/fragment_kyc_tab_0".equals(tag)) {
            return new FragmentKycTabBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_kyc_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTKYRRESPONSE: {
          if ("layout/fragment_kyrresponse_0".equals(tag)) {
            return new FragmentKyrresponseBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_kyrresponse is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMERGEDORDEREMPTYSTATE: {
          if ("layout/fragment_merged_order_empty_state_0".equals(tag)) {
            return new FragmentMergedOrderEmptyStateBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(ParamEncoder.concat("The tag for fragment_merged_order_empty_state is invalid. Received: ", tag));
        }
      }
      // Local ids above 100 are resolved fifty at a time by the helpers above
      int group = (localizedLayoutId - 1) / 50;
      if (group == 2) {
        return getDataBinderFrom101(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        return getDataBinderFrom151(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 4) {
        return getDataBinderFrom201(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(224);

    static {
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
      sKeys.put("layout/earning_layout_header_0", 2131558551);
      sKeys.put("layout/earning_popup_dialog_0", 2131558552);
      // Portrait and landscape variants share one layout id
      Integer errorMessageServerId = 2131558553;
      sKeys.put("layout-land/error_message_server_0", errorMessageServerId);
      sKeys.put("layout/error_message_server_0", errorMessageServerId);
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
      HashCombiner.putFourEntries(2131559013, sKeys, "layout/toolbar_general_0", 2131559014, "layout/toolbar_main_0", 2131559015,
          "layout/total_fees_bottom_sheet_0", 2131559032, "layout/view_ralrevik_snackbar_0");
    }
  }
}
