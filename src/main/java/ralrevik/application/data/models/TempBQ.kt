/*
 * Holds a single boolean flag, isObjTDSF, which starts false.
 */
package ralrevik.application.data.models

class TempBQ {

    var isObjTDSF = false
}
