package kyc.ui

import org.greenrobot.eventbus.EventBus

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScrollContentBinding
import app.logging.WrappedCallback
import app.prefs.PreferenceStore
import app.presenters.DocumentUploadPresenter
import app.presenters.DocumentUploadView
import com.bumptech.glide.Glide
import app.ui.base.BaseFragment
import app.ui.common2.ClickBinder
import app.ui.dialog2.ImageDialog
import app.ui.dialog2.StatusDialog
import listeners.ActionListener
import media.picker.ImagePicker
import media.picker.PickCallback
import text.StringUtils
import task.ClickTask
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.FireBaseFileStatus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.data.models.country.CountryKYC
import ralrevik.application.ui.kyc.kycGlobal.KycTabModel
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.UploadType
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.data.remote.apimanager.responses.DocumentDetail
import ralrevik.application.data.remote.apimanager.responses.SaveUserDocResponse
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils
import ralrevik.application.views.roundedImage.RoundedImageView
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class KycDocFragment : BaseFragment(), View.OnClickListener, DocumentSelectionHandler ,
    ActionListener, DocumentUploadView,
    AdditionDocumentDialog.DocumentClickListener {
    private var aadharConsentSheet: AadharConsentBottomSheet? = null
    private lateinit var presenter: DocumentUploadPresenter<KycDocFragment>
    var selectedKyc : CountryKYC?=null
    private var uploadDocDialog : KycListSheet?=null
    fun getPresenter(): DocumentUploadPresenter<KycDocFragment> {
        return presenter
    }

    private lateinit var countryKycList: ArrayList<CountryKYC>
    var selectedDocList: ArrayList<KycTabModel>? = null
    lateinit var kycDetailList: ArrayList<DocumentDetail>
    private var mediaPicker: ImagePicker? = null
    private var backImageGuid: String? = ""
    private var frontImageGuid: String? = ""
    var backImagePath: String? = ""
    var frontImagePath: String? = ""
    private val tag5 = "KycDocFragment"
    private var pickerType: Int? = -1
    var docType: String? = ""
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: ScrollContentBinding

    var frontImageUri = ""
    var backImageUri = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_attorney, container, false)
        binding = ScrollContentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit lists must exist before loadDocumentLists clears and fills them.
        countryKycList = ArrayList()
        kycDetailList = ArrayList()
        val bundle = this.arguments
        docType = bundle?.getString("docType")
        selectedDocList =
            bundle?.getParcelableArrayList<KycTabModel>("list")?.let { ArrayList(it) }
        loadDocumentLists()
        mediaPicker = ImagePicker(this)
        presenter = DocumentUploadPresenter()
        // The presenter is created here, so it is attached here and again in every onStart. onStop
        // detaches it.
        getPresenter().attachView(this)
        binding.iconTwo.setOnClickListener(this)
        // The title button starts the chain with the front image when one is picked. It uploads
        // the back image alone only when there is no front. A back upload after a front one is
        // chained from onEvent.
        ClickBinder.setDebouncedClickListener({
            if (!TextUtils.isEmpty(frontImageUri)) {
                uploadDocument(1, frontImageUri)
            } else if (!TextUtils.isEmpty(backImageUri)) {
                uploadDocument(2, backImageUri)
            }
        }, binding.titleView)
        binding.footerFrame.setOnClickListener(this)
        binding.sectionFive.setOnClickListener(this)
        binding.sectionThree.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.bannerImage.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        binding.iconOne.setOnClickListener(this)
        if (CountryManager.getInstance().getConfigHolder().isPointBasedKyc()) {
            binding.sectionOne.visibility = View.VISIBLE
        } else {
            binding.sectionOne.visibility = View.GONE
        }
        refreshKycStatus()
    }

    override fun onStart() {
        super.onStart()
        getPresenter().attachView(this)
    }

    override fun onStop() {
        super.onStop()
        getPresenter().detachView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaPicker?.onActivityResult(requestCode, resultCode, data)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // Handles upload status events. Events whose docTypeTab differs from this tab's docType
        // are ignored, compared case-sensitively. uploadDocument stamps docTypeTab with docType,
        // so each tab reacts only to its own uploads.
        if (messageEvent.type == ApiEventType.FileStatusUpdate.value) {
            val data = messageEvent.data as FireBaseFileStatus?
            if (data != null && data.docTypeTab.equals(docType, false)) {
                // The document type is compared case-insensitively by lowercasing both sides with
                // the default locale. Types other than IDdocument and AddressProof get no handling
                // here.
                if (selectedKyc?.documentType?.lowercase(Locale.getDefault()) == "IDdocument".lowercase(
                        Locale.getDefault()
                    )
                ) {
                    if (data.type == UploadType.PhotoIdFront.value) {
                        if (data.isComplete) {
                            AnalyticsManager.trackUploadFrontImageSuccess(
                                selectedKyc?.documentMasterId.toString() + "",
                                selectedKyc?.docEnum.toString() + "",
                                selectedKyc?.docDescription
                            )
                            // With a single value, ObjectAnimator animates from the property's
                            // current value up to 100. The string resource must name an int
                            // property of ProgressDialog.
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress),
                                100
                            )
                            animation.start()
                            // The guid must be stored before saveDocument runs, because
                            // saveDocument builds the file names from frontImageGuid and
                            // backImageGuid.
                            frontImageGuid = data.randomguid
                            // frontImagePath is the key built in uploadDocument before the upload
                            // started, and the local file path is stored under it. The key must
                            // therefore be set before this completion event arrives.
                            PreferenceStore.putString(
                                frontImagePath!!,
                                frontImageUri
                            )
                            // The dialog is dismissed before uploadDocument runs, because
                            // uploadDocument replaces progressDialog with a new instance. A dialog
                            // still showing would then lose its only reference.
                            dismissProgressDialog()
                            // The upload chain is always front then back. With no back image
                            // picked, the document is saved now. Otherwise the back upload starts,
                            // and its completion calls saveDocument.
                            if (TextUtils.isEmpty(backImageUri)) {
                                saveDocument()
                            } else {
                                uploadDocument(
                                    2,
                                    backImageUri
                                )
                            }
                        } else if (data.progress == -1) {
                            dismissProgressDialog()
                            Utils.showErrorSnackbar(
                                activity, getString(R.string.str_cant_upload_image)
                            )
                        } else if (data.progress in 1..99) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress), data.progress
                            )
                            animation.start()
                        }
                    } else if (data.type == UploadType.PhotoIdBack.value) {
                        if (data.isComplete) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress),
                                100
                            )
                            animation.start()
                            AnalyticsManager.trackUploadBackImageSuccess(
                                selectedKyc?.documentMasterId.toString() + "",
                                selectedKyc?.docEnum.toString() + "",
                                selectedKyc?.docDescription
                            )
                            backImageGuid = data.randomguid
                            PreferenceStore.putString(
                                backImagePath!!,
                                backImageUri
                            )
                            dismissProgressDialog()
                            saveDocument()
                        } else if (data.progress == -1) {
                            dismissProgressDialog()
                            Utils.showErrorSnackbar(
                                activity, getString(R.string.str_cant_upload_image)
                            )
                        } else if (data.progress in 1..99) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress), data.progress
                            )
                            animation.start()
                        }
                    }
                } else if (selectedKyc?.documentType?.lowercase(Locale.getDefault()) == "AddressProof".lowercase(
                        Locale.getDefault()
                    )
                ) {
                    if (data.type == UploadType.AddressProofFront.value) {
                        if (data.isComplete) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress),
                                100
                            )
                            animation.start()
                            frontImageGuid = data.randomguid
                            AnalyticsManager.trackUploadFrontImageSuccess(
                                selectedKyc?.documentMasterId.toString() + "",
                                selectedKyc?.docEnum.toString() + "",
                                selectedKyc?.docDescription
                            )
                            PreferenceStore.putString(
                                frontImagePath!!,
                                frontImageUri
                            )
                            dismissProgressDialog()
                            if (TextUtils.isEmpty(backImageUri)) {
                                saveDocument()
                            } else {
                                uploadDocument(
                                    2,
                                    backImageUri
                                )
                            }
                        } else if (data.progress == -1) {
                            dismissProgressDialog()
                            Utils.showErrorSnackbar(
                                activity, getString(R.string.str_cant_upload_image)
                            )
                        } else if (data.progress in 1..99) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress), data.progress
                            )
                            animation.start()
                        }
                    } else if (data.type == UploadType.AddressProofBack.value) {
                        if (data.isComplete) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress),
                                100
                            )
                            animation.start()
                            AnalyticsManager.trackUploadBackImageSuccess(
                                selectedKyc?.documentMasterId.toString() + "",
                                selectedKyc?.docEnum.toString() + "",
                                selectedKyc?.docDescription
                            )
                            backImageGuid = data.randomguid
                            PreferenceStore.putString(
                                backImagePath!!,
                                backImageUri
                            )
                            dismissProgressDialog()
                            saveDocument()
                        } else if (data.progress == -1) {
                            dismissProgressDialog()
                            Utils.showErrorSnackbar(
                                activity, getString(R.string.str_cant_upload_image)
                            )
                        } else if (data.progress in 1..99) {
                            val animation = ObjectAnimator.ofInt(
                                progressDialog,
                                getString(R.string.str_progress), data.progress
                            )
                            animation.start()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            CountryManager.getInstance().getConfigHolder().isPointBasedKyc()
        }
    }

    override fun onDocumentUpdated(d: CountryKYC?) {
        // docEnum 35 opens a consent sheet instead of selecting the document directly. Every other
        // document, and a null one, is selected at once.
        if (d != null && d.docEnum == 35) {
            // Aadhaar flow
            activity?.let { act ->
                val fm = act.supportFragmentManager
                // Any open document list or consent sheet is dismissed first, so only one sheet is
                // on screen at a time.
                uploadDocDialog?.dismissAllowingStateLoss()
                aadharConsentSheet?.dismissAllowingStateLoss()
                aadharConsentSheet = AadharConsentBottomSheet().apply {
                    documentSelectionHandler = this@KycDocFragment
                    country = d
                }
                aadharConsentSheet?.show(
                    fm,
                    "AadharConsentBottomSheet"
                )
            }
        } else {
            // Continue as normal
            onDocumentSelected(d)
        }
    }
    override fun onKycVerified() {
        // Posted to the UI thread because refreshKycStatus updates views.
        activity?.runOnUiThread { refreshKycStatus() }
    }

    override fun onAddDocumentClick() {
        loadAdditionalDocuments()
    }

    /**
     * A rejected or unknown status shows the upload section with the note. InProcess and Verified
     * show the submitted document list instead. For AddressProof with points enabled and a total
     * below 100, these statuses switch to choosing an additional document.
     */
    fun refreshKycStatus() {
        setTotalPoints(KycHelper.loadKycStatus().totalPoints)
        loadDocumentLists()
        val b1 = KycHelper.getDocumentStatus(docType)
        when {
            b1 == VerificationStatus.Rejected.value -> {
                binding.sectionFour.visibility = View.VISIBLE
                binding.sectionSix.visibility = View.GONE
                showDocumentNote()
            }
            b1 == VerificationStatus.InProcess.value -> {
                if (docType.equals("AddressProof", true)
                    && CountryManager.getInstance().getConfigHolder().isPointBasedKyc()
                    && KycHelper.loadKycStatus().totalPoints < 100) {
                    loadAdditionalDocuments()
                } else {
                    binding.sectionFour.visibility = View.GONE
                    binding.sectionSix.visibility = View.VISIBLE
                    showKycDetailList()
                }
            }
            b1 == VerificationStatus.Verified.value -> {
                if (docType.equals("AddressProof", true)
                    && CountryManager.getInstance().getConfigHolder().isPointBasedKyc()
                    && KycHelper.loadKycStatus().totalPoints < 100) {
                    loadAdditionalDocuments()
                } else {
                    binding.sectionFour.visibility = View.GONE
                    binding.sectionSix.visibility = View.VISIBLE
                    showKycDetailList()
                }
            }
            else -> {
                binding.sectionFour.visibility = View.VISIBLE
                binding.sectionSix.visibility = View.GONE
                showDocumentNote()
            }
        }
    }

    private fun updateStatusVisibility() {
        if (CountryManager.getInstance().getConfigHolder().isPointBasedKyc()) {
            binding.sectionOne.visibility = View.VISIBLE
        } else {
            binding.sectionOne.visibility = View.GONE
        }
    }



    override fun onUserDocSaved(data: SaveUserDocResponse) {
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "save-doc-api-success"
            )
        )
        // Both supported doc types refresh points and status in the same way. Any other docType
        // records only the analytics event.
        if (docType?.lowercase(Locale.getDefault()) == "IDdocument".lowercase(Locale.getDefault())) {
            // A missing point total is shown as 0.
            setTotalPoints(data.totalPoint ?: 0)
            getPresenter().fetchKycStatus(true)
        } else if (docType?.lowercase(Locale.getDefault()) == "AddressProof".lowercase(Locale.getDefault())) {
            setTotalPoints(data.totalPoint ?: 0)
            getPresenter().fetchKycStatus(true)
        }
    }

    /**
     * Only the first document's note is shown. An empty list leaves the footnote unchanged.
     */
    fun showDocumentNote() {
        val countries = countryKycList
        if (countries.size > 0) {
            binding.footnoteOne.visibility = View.VISIBLE
            val country = countries[0]
            val note = country.note
            binding.footnoteOne.text = note
        }
    }

    /**
     * An empty detail list still makes the list view visible and refreshes the points section.
     */
    fun showKycDetailList() {
        if (kycDetailList.size > 0) {
            binding.listView.setNestedScrollingEnabled(false)
            binding.listView.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(activity)
            binding.listView.layoutManager = linearLayoutManager as RecyclerView.LayoutManager?
            val adapter = DocumentListAdapter(
                kycDetailList
            ) { onSelectionFailed() }
            binding.listView.setAdapter(adapter)
        } else {
            binding.listView.visibility = View.VISIBLE
            updateStatusVisibility()
        }
    }

    fun loadImage(imageView: RoundedImageView?, url: String?) {
        if (imageView != null) {
            Glide.with(this)
                .load(url).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.ic_pan_upload)
                .placeholder(R.drawable.ic_pan_upload).into(imageView)
        }
    }

    /**
     * source is 1 for the front and 2 for the back. It travels through the permission handlers so
     * that a granted retry reopens the sheet for the same side.
     */
    fun pickImageWithPermission(source: Int) {
        val ctx = activity ?: return

        // From API 29 only CAMERA is checked
        val needsCamera = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (activity?.checkSelfPermission(Manifest.permission.CAMERA)
                    ?: PackageManager.PERMISSION_DENIED) != PackageManager.PERMISSION_GRANTED

        // Below API 29 both CAMERA and WRITE_EXTERNAL_STORAGE are needed
        val needsLegacyPerms = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ((activity?.checkSelfPermission(Manifest.permission.CAMERA)
                    ?: PackageManager.PERMISSION_DENIED) != PackageManager.PERMISSION_GRANTED ||
                requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

        when {
            needsCamera -> {
                val status = StatusDialog(
                    ctx,
                    CameraPermissionHandler(this, source),
                    intArrayOf(102)
                )
                status.show()
            }

            needsLegacyPerms -> {
                val status = StatusDialog(
                    ctx,
                    WrappedCallback(this, source),
                    intArrayOf(102, 103)
                )
                status.show()
            }

            else -> {
                // All required permissions are already granted
                showImageSourceSheet(source)
            }
        }
    }

    /**
     * Shown when camera permission is refused, and the picker does not open.
     */
    class CameraPermissionDenied(private val fragment: KycDocFragment) : ClickTask() {
        override fun run() {
            Utils.showErrorSnackbar(fragment.activity, "Please allow permission for camera ")
        }
    }

    /**
     * After permission is granted, this reopens the image source sheet for the side that was being
     * picked.
     */
    class StoragePermissionRetry(
        private val fragment: KycDocFragment,
        private val source: Int
    ) : ClickTask() {
        override fun run() {
            fragment.showImageSourceSheet(source)
        }
    }

    /**
     * After camera permission is granted, this reopens the image source sheet for the side that
     * was being picked.
     */
    class CameraPermissionRetry(
        private val fragment: KycDocFragment,
        private val source: Int
    ) : ClickTask() {
        override fun run() {
            fragment.showImageSourceSheet(source)
        }
    }

    /**
     * Shown when the camera and storage permissions are refused below API 29, and the picker does
     * not open.
     */
    class StoragePermissionDenied(private val fragment: KycDocFragment) : ClickTask() {
        override fun run() {
            Utils.showErrorSnackbar(
                fragment.activity,
                "Please allow permission for camera and storage"
            )
        }
    }

    /**
     * Clears picked images and guids so nothing from the previous document leaks into the next
     * save. The list becomes every config document allowed as an address proof, minus those
     * already on file.
     */
    private fun loadAdditionalDocuments() {
        frontImageUri = ""
        backImageUri = ""
        backImageGuid = ""
        frontImageGuid = ""
        val selectedDocTemp = ArrayList<CountryKYC>()
        val source =
            CountryManager.getInstance().getConfigHolder().response as TalleVikResponse
        val kycList = source.listCountryKYC
        val fin = ArrayList<CountryKYC>()
        for (docItem in kycList) {
            if (docItem.isAllowedAsAddress) {
                fin.add(docItem)
            }
        }
        selectedDocTemp.addAll(fin)
        // countryKycList is the list that the footer button and onSelectionFailed pass to the
        // picker sheet. Rebuilding it here changes what those sheets offer.
        countryKycList.clear()
        for (k in selectedDocTemp) {
            var remove = true
            val details = KycHelper.loadKycStatus().documentDetails
            for (kycDetail in details) {
                // A document is excluded if the user already has the same docEnum in any status
                // other than Rejected. It is also excluded when a stored document has the same
                // display name (case-sensitive), whatever its status.
                if ((k.docEnum == kycDetail.docEnum && kycDetail.docStatus != VerificationStatus.Rejected.value)
                    || k.docDisplayName.equals(kycDetail.docDisplayName, false)) {
                    remove = false
                }
            }
            if (remove) {
                countryKycList.add(k)
            }
        }
        showDocumentNote()
        // The image areas and upload button are hidden until a new document is chosen, and the
        // footer hint prompts for that choice.
        binding.imageFrame.visibility = View.GONE
        binding.headerFrame.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.sectionTwo.visibility = View.GONE
        binding.footnoteTwo.visibility = View.VISIBLE
        binding.footnoteTwo.hint = "Select additional document"
    }

    /**
     * Reopens the document list sheet with the current countryKycList. The detail list adapter
     * calls this too.
     */
    override fun onSelectionFailed() {
        activity?.let { act ->
            val fm = act.supportFragmentManager
            uploadDocDialog?.dismissAllowingStateLoss()
            aadharConsentSheet?.dismissAllowingStateLoss()

            val args = Bundle().apply {
                putParcelableArrayList("list", countryKycList)
            }
            uploadDocDialog = KycListSheet(this).apply {
                arguments = args
            }
            uploadDocDialog?.show(fm, "UploadDocListDialog")
        }
    }

    override fun onDocumentSelected(kyc: CountryKYC?) {
        activity?.let {
            uploadDocDialog?.dismissAllowingStateLoss()
            aadharConsentSheet?.dismissAllowingStateLoss()
        }
        // Only a change of docEnum resets the picked images and redraws the layout. Re-selecting
        // the same document keeps the current front and back images. A null selection when nothing
        // is selected yet also changes nothing.
        if (selectedKyc?.docEnum != kyc?.docEnum) {
            frontImageUri = ""
            backImageUri = ""
            frontImageGuid = ""
            backImageGuid = ""
            selectedKyc = kyc
            val selectDocMap = HashMap<String, String>()
            selectDocMap["doc-description"] = "" + kyc?.docDisplayName
            selectDocMap["image-count"] = "Doc image count : " + ("" + kyc?.imageCount)
            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "select-doc", selectDocMap)
            )

            kyc?.let { k ->
                if (CountryManager.getInstance().getConfigHolder().isPointBasedKyc()) {
                    binding.sectionOne.visibility = View.VISIBLE
                    binding.footnoteTwo.visibility = View.GONE
                    binding.labelTwo.visibility = View.GONE
                    binding.sectionTwo.visibility = View.VISIBLE
                    // The selected document's points are shown only when points are enabled.
                    // Otherwise only its name is shown.
                    binding.labelThree.text = "${k.point}"
                    binding.labelOne.setText(k.docDisplayName)
                } else {
                    binding.sectionOne.visibility = View.GONE
                    binding.footnoteTwo.visibility = View.GONE
                    binding.labelTwo.visibility = View.VISIBLE
                    binding.sectionTwo.visibility = View.GONE
                    binding.labelTwo.text = k.docDisplayName
                }
            }

            // Handle imageCount
            when (kyc?.imageCount) {
                2 -> {
                    binding.imageFrame.visibility = View.VISIBLE

                    // The preview image and its change icon stay hidden until a file is picked.
                    // showFrontPreview and showBackPreview swap them back in.
                    binding.iconOne.visibility = View.GONE
                    binding.bannerImage.visibility = View.GONE
                    binding.sectionFive.visibility = View.VISIBLE

                    binding.headerFrame.visibility = View.VISIBLE
                    binding.logoImage.visibility = View.GONE
                    binding.avatarImage.visibility = View.GONE
                    binding.sectionThree.visibility = View.VISIBLE
                }
                1 -> {
                    binding.imageFrame.visibility = View.VISIBLE
                    binding.iconOne.visibility = View.GONE
                    binding.bannerImage.visibility = View.GONE
                    binding.sectionFive.visibility = View.VISIBLE
                    binding.headerFrame.visibility = View.GONE
                }

                else -> {
                    binding.imageFrame.visibility = View.GONE
                    binding.headerFrame.visibility = View.GONE
                }
            }
            binding.titleView.visibility = View.VISIBLE
        }
    }

    fun setTotalPoints(points: Int) {
        binding.subtitleView.text = "$points"
    }

    fun showImageSourceSheet(source: Int) {
        // The side is stored before the sheet opens because the picked file arrives later, in a
        // callback that reads pickerType.
        pickerType = source
        activity?.let { act ->
            val fm = act.supportFragmentManager
            val args = Bundle()

            val picker = ActionSheet(this)
            picker.arguments = args

            picker.show(fm, "SelectImageBottomSheet")
        }
    }




    fun showImagePreview(imageUri: String) {
        // An empty path means no image was picked, so no preview opens.
        if (imageUri.length > 0) {
            val previewDialog : Dialog? = activity?.let { ImageDialog(it, imageUri) }
            previewDialog?.show()
        }
    }




    /**
     * Source 1 takes a camera picture and 2 picks from the gallery, and other values do nothing.
     * The result goes to front or back according to pickerType. With any other pickerType, such as
     * the initial -1, the file is dropped. A failed result or missing file shows an error, and a
     * cancel is silent.
     */
    override fun onImageSourceSelected(source: Int) {
        when (source) {
            1 -> mediaPicker?.takePicture(object : PickCallback() {
                override fun onResult(
                    success: Boolean,
                    file: File?,
                    type: ImagePicker.MediaType
                ) {
                    if (success && file != null && file.exists()) {
                        if (pickerType == 1) {
                            frontImageUri = file.absolutePath
                            showFrontPreview(frontImageUri)
                        } else if (pickerType == 2) {
                            backImageUri = file.absolutePath
                            showBackPreview(backImageUri)
                        }
                    } else {
                        Utils.showErrorSnackbar(
                            activity, getString(R.string.dialog_title_something_wrong)
                        )
                    }
                }

                override fun onCancelled() {

                }
            })

            2 -> mediaPicker?.pickImage(object : PickCallback() {
                override fun onResult(
                    success: Boolean,
                    file: File?,
                    type: ImagePicker.MediaType
                ) {
                    if (success && file != null && file.exists()) {
                        if (pickerType == 1) {
                            frontImageUri = file.absolutePath
                            showFrontPreview(frontImageUri)
                        } else if (pickerType == 2) {
                            backImageUri = file.absolutePath
                            showBackPreview(backImageUri)
                        }
                    } else {
                        Utils.showErrorSnackbar(
                            activity, getString(R.string.dialog_title_something_wrong)
                        )
                    }
                }

                override fun onCancelled() {

                }
            })
        }
    }

    /**
     * The dialog is dismissed only when it exists, is showing and the fragment is still attached.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing() &&
            isAdded()
        ) {
            progressDialog!!.dismiss()
        }
    }

    fun saveDocument() {
        val countryKYC = selectedKyc
        val countryKYCHashMap = HashMap<String, String>()
        // String concatenation turns a null selectedKyc or field into the text "null" in the
        // analytics map.
        countryKYCHashMap["doc-masterid"] = "" + (countryKYC?.documentMasterId)
        countryKYCHashMap["doc-enum"] = "" + selectedKyc?.docEnum
        countryKYCHashMap["doc-type"] = "" + selectedKyc?.docType
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "save-doc-api-initiate", countryKYCHashMap
            )
        )
        // Each side that has a guid is sent as guid + ".jpg", for example "abc" becomes "abc.jpg".
        // A missing side is sent as an empty string. When both guids are empty, no save request is
        // made.
        if (TextUtils.isEmpty(frontImageGuid) && !TextUtils.isEmpty(backImageGuid)) {
            getPresenter().uploadUserDocument(
                selectedKyc?.documentMasterId,
                selectedKyc?.docEnum,
                "",
                backImageGuid + ".jpg"
            )
        } else if (!TextUtils.isEmpty(frontImageGuid) && TextUtils.isEmpty(backImageGuid)) {
            getPresenter().uploadUserDocument(
                selectedKyc?.documentMasterId,
                selectedKyc?.docEnum,
                frontImageGuid + ".jpg",
                ""
            )
        } else if (!TextUtils.isEmpty(frontImageGuid) && !TextUtils.isEmpty(backImageGuid)) {
            getPresenter().uploadUserDocument(
                selectedKyc?.documentMasterId,
                selectedKyc?.docEnum,
                frontImageGuid + ".jpg",
                backImageGuid + ".jpg"
            )
        }
    }

    /**
     * A docDirection of 1 means the front image and any other value means the back. Without a
     * network only a snackbar is shown. If the fragment is detached, the upload still starts but
     * no progress dialog is shown.
     */
    fun uploadDocument(docDirection: Int, img_uri: String) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (isAdded) {
                progressDialog = ProgressDialog(activity)
                progressDialog?.max = 100
                progressDialog?.progress = 1
                progressDialog?.isIndeterminate = false
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog?.setTitle(getString(R.string.str_progress_upload))
                progressDialog?.progress = 2
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setCancelable(false)
                progressDialog?.show()
            }
            val status = FireBaseFileStatus()
            val s = StringUtils.getInputStream(context, img_uri, null)
            // The upload type is set only for IDdocument and AddressProof. onEvent matches
            // completion events on these exact types, so other document types never reach
            // saveDocument.
            if (selectedKyc?.documentType?.lowercase(Locale.getDefault()) == "IDdocument".lowercase(
                    Locale.getDefault()
                )
            ) {
                if (docDirection == 1) {
                    status.type = UploadType.PhotoIdFront.value
                } else {
                    status.type = UploadType.PhotoIdBack.value
                }
            } else if (selectedKyc?.documentType?.lowercase(Locale.getDefault()) == "AddressProof".lowercase(
                    Locale.getDefault()
                )
            ) {
                if (docDirection == 1) {
                    status.type = UploadType.AddressProofFront.value
                } else {
                    status.type = UploadType.AddressProofBack.value
                }
            }
            // The preference key for this side is computed before the upload starts. onEvent
            // writes the picked file path under this key when the upload completes.
            if (docDirection == 1) {
                frontImagePath = Utils.getKycImageName(true, selectedKyc)
            } else {
                backImagePath = Utils.getKycImageName(false, selectedKyc)
            }
            status.stream = (s)
            status.file = (File(img_uri))
            // The tag must equal this fragment's docType, or onEvent drops the status updates.
            status.docTypeTab = (docType)
            Utils.uploadFileWithStatus(tag5, status)
        } else {
            Utils.showErrorSnackbar(activity, "No Internet Connection")
        }
    }

    fun showFrontPreview(path: String?) {
        if (!TextUtils.isEmpty(path)) {
            binding.iconOne.visibility = (View.VISIBLE)
            binding.imageFrame.visibility = (View.VISIBLE)
            binding.bannerImage.visibility = (View.VISIBLE)
            binding.sectionFive.visibility = (View.GONE)
            loadImage(binding.bannerImage, path)
        }
    }

    fun showBackPreview(path: String?) {
        if (!TextUtils.isEmpty(path)) {
            binding.logoImage.visibility = (View.VISIBLE)
            binding.headerFrame.visibility = (View.VISIBLE)
            binding.avatarImage.visibility = (View.VISIBLE)
            binding.sectionThree.visibility = (View.GONE)
            loadImage(binding.avatarImage, path)
        }
    }

    override fun onClick(v: View?) {
        // iconOne and sectionFive pick the front image, and logoImage and sectionThree pick the
        // back. bannerImage and avatarImage preview the picked files.
        when (v?.let { it.id }) {
            R.id.iconOne -> {
                pickImageWithPermission(1)
            }

            R.id.logoImage -> {
                pickImageWithPermission(2)
            }

            R.id.bannerImage -> {
                showImagePreview(frontImageUri)
            }

            R.id.avatarImage -> {
                showImagePreview(backImageUri)
            }
            R.id.iconTwo -> {
                activity?.let {
                    val infoDialog=InfoDialog(it)
                    infoDialog.show()
                }

            }

            R.id.sectionFive -> {
                pickImageWithPermission(1)
            }

            R.id.sectionThree -> {
                pickImageWithPermission(2)
            }
            // The open list sheet is replaced, not stacked, and the new one shows the current
            // countryKycList.
            R.id.footerFrame -> {
                activity?.let { act ->

                    val fm = act.supportFragmentManager
                    uploadDocDialog?.dismissAllowingStateLoss()
                    val args =Bundle()
                    args.putParcelableArrayList("list",countryKycList)
                    uploadDocDialog=   KycListSheet(this).apply {
                            arguments = args
                        }
                    uploadDocDialog?.show(
                        fm, "UploadDocListDialog"
                    )
                }

            }
        }
    }

    /**
     * countryKycList receives config documents whose documentType equals docType, ignoring case.
     * kycDetailList receives the user's stored documents of the same type. Both lists are cleared
     * first, so repeated calls do not duplicate entries.
     */
    fun loadDocumentLists() {
        countryKycList.clear()
        kycDetailList.clear()
        val source =
            CountryManager.getInstance().getConfigHolder().response as TalleVikResponse
        val kycList = source.listCountryKYC
        val fin = ArrayList<CountryKYC>()
        for (docItem in kycList) {
            if (docItem.documentType
                    .equals(docType, true)
            ) {
                fin.add(docItem)
            }
        }
        countryKycList.addAll(fin)
        // An explicit iterator is used so entries can be removed during the walk without a
        // ConcurrentModificationException.
        val it: MutableIterator<CountryKYC> = countryKycList.iterator()
        while (it.hasNext()) {
            val k = it.next()
            val details = KycHelper.loadKycStatus().documentDetails
            for (kycDetail in details) {
                // An entry is dropped only when a non-rejected stored document has a different
                // docEnum but the same display name, ignoring case. A stored document with the
                // same docEnum never removes it.
                if (k.docEnum != kycDetail.docEnum && kycDetail.docStatus != VerificationStatus.Rejected.value) {
                    if (k.docDisplayName.equals(kycDetail.docDisplayName, true)) {
                        it.remove()
                        break
                    }
                }
            }
        }
        kycDetailList.addAll(
            KycHelper.loadKycStatus().documentDetails.filter {
                it.documentType.equals(docType, true)
            }
        )
    }

}
