package com.renladex.qiblacompass.gpscompass.finddirection.Utils

/**
 * [start] moved by a whole turn when that brings it within half a turn of [end], so a dial turned
 * from start to end takes the short way, e.g. a small step across north.
 */
fun nearestTurn(start: Float, end: Float): Float = when {
    start - end > 180 -> start - 360
    start - end < -180 -> start + 360
    else -> start
}
