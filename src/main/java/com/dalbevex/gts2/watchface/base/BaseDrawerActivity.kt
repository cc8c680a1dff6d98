/*
 * Empty base for drawer screens that keeps all toolbar behaviour unchanged.
 */
package com.dalbevex.gts2.watchface.base

abstract class BaseDrawerActivity : BaseToolbarActivity()
