/*
 * Sealed set of singleton destinations, each fixed to one route string; because toString returns
 * that route, an object can be used wherever its route text is expected.
 */
package com.renrinor.mymed.Navigation.model

sealed class Screens(val route:String) {
    /**
     * Returning route means string templates or concatenation yield the bare route, not a class
     * name.
     */
    override fun toString() = route
    object noteController:Screens("NoteController")
    object booksMain:Screens("BooksMain")
    object drivesChoseDrive:Screens("DrivesChoseDrive")
    object drivesFaculteChose:Screens("DrivesChoseFaculte")
    object timeUntilExamMain:Screens("TimeUntilExamMain")
    object qsmChoseModelUI:Screens("QsmChoseModelUI")

    /**
     * The route text here does not match the object name, so refer to it by object.
     */
    object lexiqueMedecal:Screens("LexiqueChoseWord")
    object lexiqueExpandWord:Screens("LexiqueExpandWord")

    object qsmChoseModelScreen:Screens("QsmChoseModel")
    object qsmSourceChose:Screens("QsmChoseSource")
    object qsmCoureChose:Screens("QsmCoureSource")

    object moreChoseTool:Screens("MoreChoseTool")
    object moreChoseToolReale:Screens("MoreChoseToolReale")
    object setting:Screens("Settings")
    object vip:Screens("Vip")
    object ourTeam:Screens("OurTeam")
    object idea:Screens("AddIdea")
}
