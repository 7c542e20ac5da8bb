/*
 * A TrackItem wraps a Song, whose path is the audio file's location.
 */
package com.caij.puremusic.model

data class Song(val path: String)

data class TrackItem(val song: Song)
