/*
 * Holds script text, an id and a Y position; the short constructor sets isCallJs false.
 */
package app.model2

data class JsLazyLoad(val id : Int, val YCoordinate : Int, val jsContent : String, var isCallJs : Boolean) {
    constructor(jsContent : String, id : Int, YCoordinate : Int) : this(id, YCoordinate, jsContent, false)
}
