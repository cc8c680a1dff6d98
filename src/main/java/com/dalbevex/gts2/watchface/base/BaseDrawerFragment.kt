/*
 * Empty abstract base for drawer fragments that adds nothing to Fragment.
 */
package com.dalbevex.gts2.watchface.base

import androidx.fragment.app.Fragment

abstract class BaseDrawerFragment : Fragment()
