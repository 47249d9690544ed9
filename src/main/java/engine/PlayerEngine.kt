package engine

typealias PlayerEngine = com.google.android.exoplayer2.ExoPlayer
