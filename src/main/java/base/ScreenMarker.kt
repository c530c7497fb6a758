package base

/** Marks the app's own full screens (the intro implements it). */
interface ScreenMarker
