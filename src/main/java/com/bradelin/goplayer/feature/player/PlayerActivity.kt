package com.bradelin.goplayer.feature.player

import androidx.appcompat.app.AppCompatActivity

/**
 * The player screen. Smallest version for util.CompatUtils (picture-in-picture); the player's
 * own group fills it in.
 */
open class PlayerActivity : AppCompatActivity()
