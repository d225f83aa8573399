// Stand-in for view bindings of HyperKyc SDK screens (SDK core not served).
package co.belrabex.hyperkyc.databinding

class HkFragmentCountryPickerBinding

class HkFragmentWebviewBinding
