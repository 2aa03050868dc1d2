package com.dramevik.capture.document.wrapper

import com.dramevik.capture.document.wrapper.engine.codes.MscCodes

/**
 * A callback of the MSC engine, registered under the code of its event.
 */
abstract class MscCallback(code: MscCodes) : BaseCallback(code)
