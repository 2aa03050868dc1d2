/*
 * Wraps a native capture engine behind a process-wide singleton. The static Init checks the API
 * version and closes an engine whose state is past NONE. The instance Init then passes the
 * settings to native MSCInit and, on success, picks a camera helper by device mode and registers
 * the engine's callback closures. Typed parameter getters and setters forward an id, a value and
 * the stored handle to matching native calls, and frames and pictures reach the engine through
 * processFrame, onPreviewFrame and processPicture. Trigger_* methods take an earlier result code,
 * return it unchanged when non-zero, check preview or engine state, and hand a closure to
 * dispatch, which runs it on the UI thread, on a new thread or inline.
 */
package morpho.urt.msc.mscengine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCInfo;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;

public class MSCEngine {
	static final public int MSC_JAVA_API_VERSION = 10;
	
	static private boolean focalLengthFlag;
	static private boolean enumFormatFlag;
	static private boolean brightnessFlag;
	static private boolean contrastFlag;
	static private boolean aeMeteringFlag;
	static private boolean afMeteringFlag;
	static private boolean exposureTimeFlag;

	public MSCLogCallback logCallback = null;    //user MSC Logcallback
	public Object mcp2221 = null;
	public CameraUtils camera = null;
	
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly built engine.
	 */
	private static volatile MSCEngine singleInstance;
	public final int apiMode = 1;
	public int morphoDevice = 0;
	public Context context = null;
	public MorphoSurfaceView surfaceView = null;
	public boolean fnMode = false;
	/**
	 * Copies of Init's modeDevice, flag and var; mode drives camera choice and enableMoveControl,
	 * captureFormat drives Trigger_Start and getPreviewMode.
	 */
	public int mode = 0;
	public int captureType = 0;
	public int captureFormat = 0;

	/**
	 * Rewritten by updateFlags, which resets flagCount to 0 and leaves previewFlag as 0 or 1.
	 */
	public int flagCount = 0;
	public int previewFlag = 0;
	private int moveStep = 0;

	/**
	 * Native engine handle passed first to every per-instance native call; it starts at 0 and is
	 * written only by setMSCHandle and the static setHandleOf.
	 */
	private long handle = 0L;
	/**
	 * Shared with callers through the static getImageLock.
	 */
	private final Lock engineLock = new ReentrantLock();
	private boolean busy = false;
	public long timingStart = 0L;
	public long timingEnd = 0L;
	
	public MSCEngine$FocusPoints focusPoints;
	/**
	 * Starts UNKNOWN and is resolved to SURFACE or TEXTURE by the first Trigger_Start_Preview;
	 * setSurfaceTexture forces TEXTURE.
	 */
	public MSCEngine$TypePreview typePreview = MSCEngine$TypePreview.UNKNOWN;
	public MSCEngine$StatePreview previewState = MSCEngine$StatePreview.STOPPED;
	public final int reserved = 0;
	public final int maxBuffers = 3;
	public int[] pixels = null;
	public List focusPointList = null;
	public int pendingCount = 0;

	/**
	 * setTorchLevel returns at once while ledTarget is null; otherwise it calls the LED methods
	 * held below on this object by reflection.
	 */
	private Object ledTarget = null;
	private Constructor cameraCtor = null;
	private Constructor sensorCtor = null;
	private Object reflectTarget = null;
	private Method startMethod = null;
	private Method stopMethod = null;
	private Method getValueMethod = null;
	private Method setFlagMethod = null;
	private Method setPowerLevelMethod = null;
	private Method setEnumMethod = null;
	private Method closeMethod = null;
	private BroadcastReceiver powerReceiver = null;
	private Class ledEnumType = null;

	/**
	 * NONE until native init succeeds; Close and TriggerEvent return -1000 while it stays NONE.
	 */
	private MSCEngine$State state = MSCEngine$State.NONE;
	
	/**
	 * Event ids under which registerAllCallbacks and Trigger_Start_Preview register closures with
	 * the native engine.
	 */
	private int cbFocus     = 134283265;
	private int cbExposure  = 134283266;
	private int cbMeter     = 134287361;
	private int cbFace      = 134291457;
	private int cbShutter   = 134291458;
	private int cbPreview   = 134291459;
	private int cbBuffer    = 134295553;
	private int cbError     = 134295554;
	private int cbTorch     = 134299649;
	private int cbLock      = 134299650;
	private int cbStatus    = 134311937;
	private int cbPreviewStart = 134316033;
	private int cbFrame     = 134320129;
	private int cbLed	    = 134320130;
	private int cbLedExt    = 134320131;
	private int cbWb        = 134320132;


	/**
	 * Static and needing no handle, so these converters can be called before Init.
	 */
	public static void Y800toARGB8888 ( byte[ ] source , Bitmap bitmap ) {
		MSCY800toARGB8888(source,bitmap);
	}

	public static void ARGB8888toY800 ( byte[ ] source , Bitmap bitmap ) {
		MSCARGB8888toY800(source,bitmap);
	}

	public static void RGB565toY800 ( byte[ ] source , Bitmap bitmap ) {
		MSCRGB565toY800(source, bitmap);
	}

	/**
	 * Returns -16 unless apiVersion is 3; e.g. Init(3, ...) on an engine already set up first
	 * closes it and then reinitialises the same singleton.
	 */
	public static int Init ( int apiVersion,
							 int device,
							 int flag,
							 int var,
							 String license,
							 MSCLogCallback logcallBack,
							 int bufferCount,
							 RTBuffer[] buffers ) {

		int androidAPI_VERSION = 3;
		if (apiVersion != androidAPI_VERSION) {
			return -16;
		}

		final MSCEngine msce = MSCEngine.getInstance();
		if (msce.getState() != MSCEngine$State.NONE) {
				MSCEngine.singleInstance.Close();
		}
		return msce.Init(device, flag, var, license, logcallBack, bufferCount, buffers);
	}

	/**
	 * Double-checked locking: the unsynchronised test keeps the common path lock-free, and the
	 * second test inside the lock stops two threads from each creating an engine.
	 */
	public static MSCEngine getInstance(){

		if(singleInstance==null){   // 1st sequential test
			synchronized(MSCEngine.class){
				if(singleInstance==null){
					singleInstance=new MSCEngine();
				}
			}
		}
		return singleInstance;
	}

	private void setMSCHandle(long handle){
		this.handle=handle;
	}

	public long getMSCHandle() {
		return this.handle;
	}

	public static MSCInfo getMSCVersion(){
		return MSCVersion();
	}

	public static MSCInfo getMSCAplliVersion ( int apiVersion, int deviceType, int flag ) {
		return MSCAppliVersion(apiVersion, deviceType, flag);
	}


	public void setContext(Context context){
		this.context = context;
	}

	/**
	 * Needs camera, so it can run only after a successful Init; with TEXTURE set,
	 * Trigger_Start_Preview skips the surface view lookup and updateFlags does nothing.
	 */
	public void setSurfaceTexture(SurfaceTexture texture) {
		this.typePreview=MSCEngine$TypePreview.TEXTURE;
		this.camera.surfaceTexture = texture;
	}

	/**
	 * Preview type and state are reset before the native call, so a failed init still leaves them
	 * UNKNOWN and STOPPED.
	 */
	public int Init(	final int modeDevice,
						final int flag,
						final int var,
						final String license,
            			final MSCLogCallback callback,
            			final int bufferCount,
            			final RTBuffer[] buffers ){

		this.mode = modeDevice;
		this.captureType = flag;
		this.captureFormat = var;
		this.typePreview = MSCEngine$TypePreview.UNKNOWN;   	
		this.previewState = MSCEngine$StatePreview.STOPPED;	
		this.logCallback = callback;
		
		// Both bufferCount and buffers.length are passed, so a null buffers array throws
		// NullPointerException before the native side is reached.
		int ret= MSCInit( modeDevice, flag, var, callback, bufferCount, buffers.length, buffers );
		if(ret == 0) {
			this.state = MSCEngine$State.IS_INIT;
			String m = android.os.Build.MODEL;
			Log.i("MSC", "model == "+m);
			// Modes 4, 2 and 0x100 use the CameraUtils2 helper with a preset value given to
			// onDisplayChanged; every other mode uses CameraUtils.
			if (modeDevice != 0x00000004 && modeDevice != 0x00000002 && modeDevice != 0x00000100) {
				camera = new CameraUtils(this);
				Log.i("MSC", "using camera 1");
			} else {
				camera = new CameraUtils2(this);
				if (modeDevice == 0x00000004) {
					camera.onDisplayChanged(8294400);
					// The model name is lower-cased first, so any casing of core-x4 selects the
					// AUTO focus value rather than FP_MIDDLE.
					if (m.toLowerCase().contains("core-x4")) {
						camera.callbackCount = MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_AUTO.getValue();
					} else {
						camera.callbackCount = MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_FP_MIDDLE.getValue();
					}
				} else if (modeDevice == 0x00000100) {
					camera.onDisplayChanged(8294400);
					camera.callbackCount = MSCEngine$PrivateCommonValues.MSC_CAMERA_FOCUS_MODE_DOC_DATAPAGE.getValue();
					SetInt32Parameter(0x0003030C, 1);
				} else if (modeDevice == 0x00000002) {
					camera.onDisplayChanged(921600);
				}
				Log.i("MSC", "using camera 2");
			}
			String d = android.os.Build.DEVICE;
			// Exact, case-sensitive matches on the device name; any other device leaves
			// morphoDevice at 0.
			if (d.compareTo("morpho")==0 || d.compareTo("MorphoTablet2")==0 || d.compareTo("MorphoTablet 2")==0) {
				this.morphoDevice = 1;
			}
			// 0x00021002 is 135170, the same variant for which Trigger_Start also leaves the
			// camera disabled.
			if (camera != null && modeDevice == 0x00000020 && var == 0x00021002) {
				this.camera.enabled = false;
			} 
			// Reached only when MSCInit returned 0, so callbacks are never registered after a
			// failed init.
			registerAllCallbacks();
		}
		return ret;
	}

	/**
	 * Returns -1000 before any successful init, otherwise the native close result.
	 */
	public int Close(){
        
		if(this.state != MSCEngine$State.NONE){
			return MSCClose(handle);
		}
		else{
			return -1000;
		}
	}	
	
	public int RegisterCallback(	final int id,
            						final MSCCallback cb){

		return MSCRegisterCallback( handle,id,cb);
	}

	private int registerInternal(	final int id,
										final MSCCallback cb){

		return MSCInternalRegisterCallback( handle,id,cb);
	}

	/**
	 * These typed accessors pass the id through with the current handle and return the native
	 * result unchanged; none checks state first.
	 */
	public int GetInt32Parameter(final int id){

		int result=0;

		result = MSCGetInt32Parameter(handle, id);

		return result;
	}

	public int SetInt32Parameter(	final int id,
									final int val){

		int result = 0;

		result = MSCSetInt32Parameter(handle, id, val);

		return result;
	}

	public long GetInt64Parameter (final int id) {

		long result = 0;

		result = MSCGetInt64Parameter(handle, id);

		return result;
	}


	public int SetInt64Parameter (	final int id,
									final long val) {

		int result = 0;

		result = MSCSetInt64Parameter(handle, id, val);

		return result;
	}

	public double GetDoubleParameter (final int id) {

		double result = 0;

		result = MSCGetDoubleParameter(handle, id);

		return result;
	}

	public int SetDoubleParameter ( final int id,
									final double val ) {

		int result = 0;

		result = MSCSetDoubleParameter(handle, id, val);

		return result;
	}

	public String GetStringParameter ( final int id ){

		String result=null;

		result = MSCGetStringParameter( handle, id );

		return result;
	}

	public int SetStringParameter ( final int id,
									final String val )
	{
		int result=0;

		result = MSCSetStringParameter( handle, id, val);

		return result;
	}

	public ByteBuffer GetByteBufferParameter ( final int id )
	{
		ByteBuffer result=null;

		result = MSCGetByteBufferParameter( handle, id );

		return result;
	}

	public int SetByteBufferParameter ( final int id,
										final ByteBuffer val )
	{
		int result=0;

		result = MSCSetByteBufferParameter( this.handle, id, val);

		return result;
	}

	public RTBuffer GetBufferParameter ( final int id )
	{
		RTBuffer result=null;

		result = MSCGetBufferParameter( handle, id );

		return result;
	}
	
	public int SetBufferParameter ( final int id,
			final RTBuffer val )
	{
			int result=0;

			result = MSCSetBufferParameter( this.handle, id, val);

		return result;

	}

	public RTImage GetImageParameter ( final int id )
	{
		RTImage result=null;

		result = MSCGetImageParameter( handle, id );

		return result;
	}

	public int SetImageParameter ( final int id,
								   final RTImage val )
	{
		int result=0;

		result = MSCSetImageParameter( this.handle, id, val);

		return result;
	}

	public int SetPointerParameter ( final int id, final long val )	{

		int result=0;

		result = MSCSetPointerParameter( this.handle, id, val);

		return result;

	}

	/** Also keeps the given object as context when the parameter carries it. */
	public int SetPointerParameter ( final int id, final Object v )	{

		// For this id a non-Context object returns -2 before reaching the native side, while null
		// passes the cast and clears the stored context.
		if (id == 0x0003050F) {
			try {
				final Context c = (Context)v;
				setContext(c);
			} catch ( ClassCastException e ) {
				return -2;
			}
		}
		return MSCSetPointerParameter(this.handle, id, v);

	}

	public native long GetFNDirectCallback();


	public int processFrame ( final byte data[], final int width, final int height, final int stride, final boolean flags)
	{
		// fnMode chooses between the two native frame entry points; the boolean is sent as 1 or 0.
		return this.fnMode? this.MSCPreviewFNCallback( handle, data, width, height, stride, flags ? 1 : 0) :
				this.MSCPreviewCallback( handle, data, width, height, stride, flags ? 1 : 0);
	}

	public int onPreviewFrame(ByteBuffer data0, ByteBuffer data1, ByteBuffer data2, int width, int height, int stride, int xoffset, int yoffset, int maxX, int maxY, int centerX, boolean flags) {
		// Hands three plane buffers plus the crop and centre values to the native side unchanged.
		return this.MSCPreviewCallback2 ( handle, data0, data1, data2, width, height, stride, xoffset, yoffset, maxX, maxY, centerX, flags ? 1 : 0);
	}

	public int processPicture(final byte[] data, final int size) {
		return MSCPushImageBuffer(handle, data, size);
	}

	public int TriggerEvent(final int trigger){

		int result=-1000;

		// Before init this returns -1000 without calling native code.
		if(this.state!=MSCEngine$State.NONE){
			result=MSCTriggerEvent(this.handle, trigger);
		}

		return result;
	}

	/**
	 * Passes through a non-zero earlier result; otherwise starts the preview task in tracking
	 * mode.
	 */
	public int Trigger_StartTracking(final int ret) {
		final boolean flag = true;
		return ret != 0 ? ret : startPreviewTask(flag);
	}

	public int Trigger_Start(final int ret) {
		if (ret != 0) {
			return ret;
		}
		final boolean flag = false;
		// Variants 135170 and 135175 keep the camera disabled; any other variant enables it in
		// continuous mode before the non-tracking preview task starts.
		if (this.captureFormat == 135170 || this.captureFormat == 135175) {
			this.camera.enabled = flag;
		} else {
			this.camera.enabled = true;
			this.camera.continuousMode = true;
		}
		return startPreviewTask(flag);
	}

	public int startPreviewTask(final boolean tracking) {
		final int v;
		// The same closure runs on the UI thread when a surface view exists and inline otherwise,
		// and in both cases the caller waits for its result.
		if (this.surfaceView != null ) {
			v = 1;
			return this.dispatch(v != 0, false, true, new MSCEngineClosure21(this, tracking));
		}
		v = 0;
		return this.dispatch(v != 0, false, true, new MSCEngineClosure21(this, tracking));
	}

	public int Trigger_StartFirst(final int ret) {
		if (ret != 0) {
			return ret;
		}
		// Needs a started preview, else -1000; mode 4 also asks the camera helper for the torch
		// before flags are recomputed.
		if (this.previewState != MSCEngine$StatePreview.STARTED) {
			return -1000;
		}
		if (this.mode == 4 && this.camera != null) {
			this.camera.torchNeeded = true;
		}
		updateFlags();
		return 0;
	}
	
	public int Trigger_Camera(final int ret) {
		
		if (ret != 0) {
			return ret;
		}

		// Refuses with -1000 while a preview start is still pending.
		if( this.previewState== MSCEngine$StatePreview.START_ASKED) {
			return -1000;
		}

		final int v;
		if(this.surfaceView!=null){
			v=1;
		}
		else{
			v=0;
		}

		return this.dispatch(v==1, false, true, new MSCEngineClosure19(this));
	}

	public int Trigger_Allstarted(final int ret) {

		int v=0;
		
		if(ret!=0){
			return ret;
		}

		if(this.surfaceView!=null){
			v=1;
		}

		// Runs on the UI thread only with a surface view, and waits for the closure's result
		// either way.
		return this.dispatch(v==1, false, true, new MSCEngineClosure20(this));
	}

	public int Trigger_Start_PreviewDummy(final int ret) {
		
		if (ret != 0) {
			return ret;
		}
		else{
			// Marks the preview started without touching the camera or the surface.
			this.previewState = MSCEngine$StatePreview.STARTED;
		}
		return 0;
	}
	
	public int Trigger_Start_Preview(final int ret)
    {
		if (ret != 0) {	
			return ret;	
		}

		if(this.previewState== MSCEngine$StatePreview.STARTED){
			return -1000;
		}

		// The first call resolves the preview type: TEXTURE by default, SURFACE only if a
		// MorphoSurfaceView can be acquired with parameter 197377, the same value updateState
		// reads as a camera switch request.
		if (this.typePreview == MSCEngine$TypePreview.UNKNOWN) { 
			this.typePreview = MSCEngine$TypePreview.TEXTURE;
			int count = MorphoSurfaceView.getCount();
			if (count != 0) {
				this.surfaceView = MorphoSurfaceView.acquire(this, GetInt32Parameter(197377));
				if (this.surfaceView != null) {
					this.typePreview = MSCEngine$TypePreview.SURFACE;
				}
			}
			// In mode 32 a closure is registered for the preview-start event before preview
			// begins.
			if (this.mode == 32) {
				this.RegisterCallback(this.cbPreviewStart, new MSCEngineClosure14(this));
			}
			if(this.surfaceView!=null){
				// Posted to the UI thread and waited on only when a surface view was acquired; its
				// result is discarded.
				dispatch(true, false, true,new MSCEngineClosure15(this));
			}		
		}		
		else  if( this.typePreview== MSCEngine$TypePreview.SURFACE ){
			if (this.surfaceView == null) {
				this.surfaceView = MorphoSurfaceView.acquire(this,GetInt32Parameter(197377));
			}
		}

		// SURFACE needs a view and returns -1000 if none can be acquired; TEXTURE needs a context
		// and returns -1002 without one.
		if(this.typePreview== MSCEngine$TypePreview.SURFACE ){
			if (this.surfaceView == null) {
				this.surfaceView = MorphoSurfaceView.acquire(this, GetInt32Parameter(197377));
			}
			if (this.surfaceView == null) {
				return -1000;
			}
		}
		else if (this.typePreview == MSCEngine$TypePreview.TEXTURE) 
		{
			if (this.context == null) {
				return -1002;
			}
		}

		updateFlags();
		
		final int device;

		// With 2 from getCameraCount the job is posted to the UI thread without waiting and 0 is
		// returned; with 1 it runs on a new thread and the result is awaited; any other count runs
		// on a new thread and returns 0 at once.
		if (this.camera.getCameraCount() == 2) {
			device = 1;
		}
		else {
			device = 0;
		}

		final int lsnv;
		if ( this.camera.getCameraCount() == 1) {
			lsnv = 1;
		}
		else {
			lsnv = 0;
		}
		return this.dispatch(device != 0, true, lsnv != 0, new MSCEngineClosure17(this));

	}

	public int Trigger_Stop_PreviewDummy(final int ret) {
		
		if ( ret != 0 ) {
			return ret;
		}
		else {
			this.previewState = MSCEngine$StatePreview.STOPPED;  
		}
		return 0;
	}

	public int Trigger_Stop_Preview(final int ret)
    {
		if (ret!= 0 ) {
			return ret;
		}

		// Only a started preview can be stopped; the closure runs inline and its result is
		// returned.
		if(this.previewState!= MSCEngine$StatePreview.STARTED){
			return -1000;
		}
		else {
			 return this.dispatch(false, false, true, new MSCEngineClosure18(this) );
        }
    }

	public int Trigger_Stop(final int ret) {
		final int v;
		if (ret != 0) {
			return ret;
		}
		// Runs on the UI thread only when a surface view exists; the caller waits in both cases.
		if (this.surfaceView != null) {
			v = 1;
			return this.dispatch(v != 0, false, true, new MSCEngineClosure22(this));
		}
		v = 0;
		return this.dispatch(v != 0, false, true, new MSCEngineClosure22(this));
	}

	public int Trigger_StopFirst(final int ret) {
		if (ret != 0) {
			return ret;
		}
		// Unlike the preview checks, this one tests the engine state and needs IS_START.
		if (this.state != MSCEngine$State.IS_START) {
			return -1000;
		}
		// Mode 128 clears parameter 198158 and recomputes the flags so the cleared value stops
		// counting.
		if (this.mode == 128) {
			SetInt32Parameter(198158, 0);
			updateFlags();
		}
		return 0;
	}

	/** Returns 1 when the variant is one of 139777 to 139781, else 0. */
	public int getPreviewMode() {
		if (this.captureFormat != 139777 && this.captureFormat != 139778 && this.captureFormat != 139779
				&& this.captureFormat != 139780 && this.captureFormat != 139781) {
			return 0;
		}
		return 1;
	}

	public boolean enableMoveControl() {
		// && binds tighter than ||, so this is true for mode 128 with any variant, or for mode 32
		// only with variant 135175.
		return this.mode == 128 || this.mode == 32 && this.captureFormat == 135175;
	}

	public MSCEngine$State getState(){
		return this.state;
	}

	/** Sums the positive preview flag parameters and clamps the result to 1. */
	public void updateFlags() {
		// Texture previews return here, so previewFlag and flagCount keep whatever values they had
		// before.
		if (typePreview == MSCEngine$TypePreview.TEXTURE) return;
		final int torch = GetInt32Parameter(198147);
		this.previewFlag = 0;
		this.flagCount = 0;
		if (torch > 0) {
			this.previewFlag += torch;
		}
		final int liveImage = GetInt32Parameter(198148);
		if (liveImage > 0) {
			this.previewFlag += liveImage;
		}
		final int autoFocus = GetInt32Parameter(198159);
		if (autoFocus > 0) {
			this.previewFlag += autoFocus;
		}
		final int shutter = GetInt32Parameter(198149);
		if (shutter > 0) {
			this.previewFlag += shutter;
		}
		final int extraFlag = GetInt32Parameter(198150);
		if (extraFlag > 0) {
			this.previewFlag += extraFlag;
		}
		final int triggerStopLivePreview = GetInt32Parameter(198158);
		if (triggerStopLivePreview > 0) {
			this.previewFlag += triggerStopLivePreview;
		}
		final int stabilizer = GetInt32Parameter(198151);
		if (stabilizer > 0) {
			this.previewFlag += stabilizer;
		}
		// Only positive values are added, so a -1 adds nothing; e.g. 2 for 198147 and 1 for 198149
		// sum to 3 and clamp to 1.
		if (this.previewFlag >= 1) {
			this.previewFlag = 1;
		}
	}

	/** Handles a pending camera switch request and clears it. */
	public void updateState() {
		int request = GetInt32Parameter(197377);
		if (request > 0) {
			// Cleared before acting so the same request is not handled again on the next call.
			SetInt32Parameter(197377, 0);
			// Request 1 is acted on only when isFrontCamera is false, 2 only when isBackCamera is
			// false, and 13 always; any other positive value is cleared and ignored.
			if (request == 1 && !camera.isFrontCamera() || request == 2 && !camera.isBackCamera() || request == 13) {
				camera.selectCamera(request);
			}
		}
	}

	public void handleCameraError() {
		SendCameraError(handle);
	}

	public void notifyStatus(final int status) {
		// The camera description is stored under 197382 before the status goes out, so it is
		// already set when the native side receives the status.
		SetStringParameter(197382, getCameraInfoJson());
		SendPreviewStatus(handle, status);
	}

	/** Describes the current camera setup as a JSON object. */
	public String getCameraInfoJson() {
		String type = "";
		String previewWidth;
		String previewHeight;
		String orientation;
		String cameraApi;
		String surfaceViewUsed;
		// Without a camera helper every field is an empty string; values are concatenated without
		// escaping, e.g. {"Type":"REAR","PreviewWidth":"1280",...}.
		if (this.camera != null) {
			type = this.camera.isFrontCamera() ? "FRONT" : "REAR";
			previewWidth = String.valueOf(this.camera.getPreviewWidth());
			previewHeight = String.valueOf(this.camera.getPreviewHeight());
			orientation = String.valueOf(this.camera.getOrientation());
			cameraApi = String.valueOf(this.camera.getCameraCount());
			surfaceViewUsed = MSCEngine$TypePreview.TEXTURE == this.typePreview ? "No" : "Yes";
		} else {
			previewWidth = "";
			previewHeight = "";
			orientation = "";
			cameraApi = "";
			surfaceViewUsed = "";
		}
		return "{\"Type\":\"" + type + "\"" + ","
				+ "\"PreviewWidth\":\"" + previewWidth + "\"" + ","
				+ "\"PreviewHeight\":\"" + previewHeight + "\"" + ","
				+ "\"Orientation\":\"" + orientation + "\"" + ","
				+ "\"cameraAPI\":\"" + cameraApi + "\"" + ","
				+ "\"MorphoSurfaceView\":\"" + surfaceViewUsed + "\"" + "}";
	}

	/**
	 * Runs the job on the UI thread, on a new thread or directly,
	 * and optionally waits for its result.
	 */
	private int dispatch(	final boolean isUiThread,
							final boolean isNewThread,
							final boolean wantResult,
							final MSCEngine$IntRunnable dispatcher) {

		Runnable runnable = null;

	 	// The UI path casts context to Activity, so it throws when context is null or not an
	 	// Activity; a waited result comes from UIReturnJob.waitJob.
	 	if(isUiThread)
		{
			runnable = new MSCEngine$UIReturnJob(this,dispatcher);
			Activity activity = null;
			activity = (Activity) this.context;

			activity.runOnUiThread(runnable);

			if(wantResult)
			{
				MSCEngine$UIReturnJob uiDispatcher = null;

				uiDispatcher = (MSCEngine$UIReturnJob) runnable;

				return uiDispatcher.waitJob();
			}
			else
			{
				return 0;
			}
		}
		else if(isNewThread) {

			runnable = new MSCEngine$UIReturnJob(this,dispatcher);

			new Thread(runnable).start();

			if(wantResult)
			{
				MSCEngine$UIReturnJob uiDispatcher = null;

				uiDispatcher = (MSCEngine$UIReturnJob) runnable;

				return uiDispatcher.waitJob();
			}
			else
			{
				return 0;
			}
		}
		else{
			// Inline jobs run on the caller's thread, so wantResult has no effect here.
			return dispatcher.run();
		}

	}

	public void internalClose() {
		final int v;
		if ( this.surfaceView != null ) {
			v = 1;
		} else {
			v = 0;
		}
		// Runs the close closure on the UI thread when a surface view exists and waits for it
		// either way.
		this.dispatch(v != 0, false, true, new MSCEngineClosure(this));
	}

	public static void convertImage ( final byte[ ] src , final int mode, final Bitmap bitmap ) {
        MSCconvertImage ( src , mode, bitmap);
	}

	public void applyParam(final String key, final int value) {
		// Does nothing until Init has created a camera helper.
		if (this.camera != null) {
			this.camera.setIntParameter(key, value);
		}
	}

	/**
	 * Static accessors that let code outside this class read the lock and write the handle, state
	 * and busy flag.
	 */
	public static Lock getImageLock(MSCEngine e) { return e.engineLock; }
	public static long setHandleOf(MSCEngine e, long h) { return e.handle = h; }
	public static MSCEngine$State setState(MSCEngine e, MSCEngine$State s) { return e.state = s; }
	public static boolean setBusyOf(MSCEngine e, boolean b) { return e.busy = b; }

	/**
	 * Exposes dispatch to closures, with the same thread choice and waiting rules.
	 */
	public static int postTask(MSCEngine e, boolean uiThread, boolean newThread, boolean wantResult, MSCEngine$IntRunnable r) { return e.dispatch(uiThread, newThread, wantResult, r); }


	public void setExposureMode(Boolean autoExposure, String whitebalance, int manualWbVal) {
		Camera.Parameters params = camera.getParameters(camera.camera);
			// Uses the legacy Camera parameters; a null whitebalance throws at compareTo, and
			// "manual" also sets the manual white balance type and value.
			params.setWhiteBalance(whitebalance);
			if (whitebalance.compareTo("manual") == 0) {
				params.set("manual-wb-type", 0);
				params.set("manual-wb-value", manualWbVal);
			}
			camera.setParameters(camera.camera, params);
			// A delay of -1 means sleepMillis does not wait.
			sleepMillis("MoveCameraCtrl", -1);
	}
	public void setTorchLevel(Boolean uvON, Boolean visON, int power) {
		if (this.ledTarget == null) return;
		int uvOnStatus     = uvON.booleanValue() ? 1 : 0;
		int visOnStatus    = visON.booleanValue() ? 1 : 0;
		try {
			// The order is: switch off unwanted channels 0 and 3, select the third constant of
			// ledEnumType, set the power, then switch on the wanted channels.
			if (!uvON)  setFlagMethod.invoke(ledTarget, (byte)0, (byte)0);
			if (!visON) setFlagMethod.invoke(ledTarget, (byte)3, (byte)0);
			setEnumMethod.invoke(ledTarget, (Object)(ledEnumType.getEnumConstants()[2]));
			setPowerLevelMethod.invoke(ledTarget, (byte)power);
			if (uvON)  setFlagMethod.invoke(ledTarget, (byte)0, (byte)1);
			if (visON) setFlagMethod.invoke(ledTarget, (byte)3, (byte)1);
			// Each channel is read back and compared with 1 for on or 0 for off; a mismatch is
			// only logged.
			int actualUvPower  = ((Integer)getValueMethod.invoke(ledTarget, (byte)0)).intValue();
			int actualVisPower = ((Integer)getValueMethod.invoke(ledTarget, (byte)3)).intValue();
			if ((actualUvPower != uvOnStatus) || (actualVisPower != visOnStatus)) {
				Log.e("LEDMOV", "get VIS="+Integer.toString(actualUvPower) +" UV="+Integer.toString(actualVisPower)+" LED ERROR");
			}
			sleepMillis("MoveLEDCtrl", -1);
		} catch (Exception e) {
			Log.e("LEDMOV", "failed to enable VIS,"+uvON+" UV,"+visON+", at power "+power);
		}
	}

	public void sleepMillis(String tim, int intms) {
		int sleepms = intms;
		// Any value other than -1, e.g. 50, sleeps that many milliseconds; other negatives make
		// Thread.sleep throw, which is caught and printed.
		if (sleepms != -1) { //have to wait
			try { Thread.sleep(sleepms); } catch (Exception e) {
				e.printStackTrace(); }
		}
	}

	public void resetState() {
		int light = GetInt32Parameter(MSCEngine$PrivateMorphoTabParam.MSC_MOVE_POWER_VIS.getValue());
		// A stored power of -1 skips the LED; any other value turns the first channel on and the
		// second off at that power.
		if (light != -1) {
			setTorchLevel(Boolean.TRUE, Boolean.FALSE, light);
		}

		setExposureMode(Boolean.FALSE, "auto", -1);

		// Sets the helper to skip 10 frames while exposure and white balance settle back to their
		// defaults.
		camera.skipFrame = 10;

		int expoComp = GetInt32Parameter(MSCEngine$PrivateMorphoTabParam.MSC_MOVE_EXPOSURE_COMP.getValue());
		camera.setExposureCompensation(expoComp);
		camera.setExposureLockLoop(false);

		// The helper's two cached values go back to -1 and the move sequence restarts at step 0.
		camera.value202 = -1;
		camera.value204 = -1;
		moveStep = 0;
	}

	public void registerAllCallbacks() {
		// Called only from Init after success; each registration's return code is ignored.
		this.RegisterCallback(this.cbPreview, new MSCEngineClosure3(this) );

		RegisterCallback(this.cbTorch, new MSCEngineClosure4(this));

		RegisterCallback(this.cbLock, new MSCEngineClosure5(this));

		RegisterCallback(this.cbFace, new MSCEngineClosure6(this) );

		RegisterCallback(this.cbShutter, new MSCEngineClosure7(this));

		RegisterCallback(this.cbFocus, new MSCEngineClosure8(this) );

		RegisterCallback(this.cbError, new MSCEngineClosure9(this) );

		Log.e("register", "register");

		RegisterCallback(this.cbBuffer, new MSCEngineClosure10(this));

		RegisterCallback(this.cbLed, new MSCEngineClosure11(this));

		RegisterCallback(this.cbWb, new MSCEngineClosure12(this));

		RegisterCallback(this.cbFrame, new MSCEngineClosure13(this));
	}

	/**
	 * Public, so engines built directly stay separate from the singleton that getInstance and the
	 * static Init use.
	 */
	public MSCEngine() {
		this.context=null;
		this.state=MSCEngine$State.NONE;
	}

	private static native void MSCY800toARGB8888 ( final byte[ ] source , final Bitmap bitmap );

	private static native void MSCARGB8888toY800 ( final byte[ ] source , final Bitmap bitmap );

	private static native void MSCRGB565toY800(final byte[] source, final Bitmap bitmap);

	private static native MSCInfo MSCVersion ( );

	private static native MSCInfo MSCAppliVersion( final int apiVersion, final int deviceType, final int varFlag);

	/**
	 * Per-instance native entry points take the handle as their first argument; the static ones
	 * need none.
	 */
	private native int MSCPushImageBuffer ( final long msc_handle, final byte[ ] op , final int size );

	private native int MSCPreviewCallback ( long msc_handle, final byte[ ] op , final int width , final int height , final int stride , final int infoAsInt );

	private native int MSCPreviewCallback2(long msc_handle, final ByteBuffer data0, final ByteBuffer data1, final ByteBuffer data2, final int width, final int height, final int stride, final int xoffset, final int yoffset, final int maxX, final int maxY, final int centerX, final int infoAsInt);

	private native int MSCPreviewFNCallback ( long msc_handle, final byte[ ] op , final int width , final int height , final int stride , final int infoAsInt );

	private native int MSCInit ( final int mode , final int flag , final int variant , final MSCLogCallback ml, final int bufferCount , final int count , final RTBuffer[] buffers );

	private native int MSCClose ( long msc_handle );

	private native int MSCIsCallbackRegistered ( long msc_handle, final int idRegistered );

	private native int MSCRegisterCallback ( long msc_handle, final int idRegistered , final MSCCallback callback );

	private native int MSCInternalRegisterCallback(long msc_handle, int id , final MSCCallback callback );

	private native int MSCTriggerEvent ( long msc_handle,final int event );

	private native int MSCSetPointerParameter ( long msc_handle, final int id, final long value );

	private native int MSCSetPointerParameter ( long msc_handle,final int id, final Object value );

	private native Object MSCGetPointerParameter ( long msc_handle, final int id);

	private native int MSCSetDoubleParameter ( long msc_handle, final int id, final double value );

	private native double MSCGetDoubleParameter ( long msc_handle, final int id);

	private native int MSCSetStringParameter ( long msc_handle, final int id, final String value );

	private native String MSCGetStringParameter ( long msc_handle, final int id);

	private native int MSCSetInt32Parameter ( long msc_handle, final int id, final int value );

	private native int MSCGetInt32Parameter ( long msc_handle, final int id);

	private native int MSCSetInt64Parameter ( long msc_handle, final int id, final long value );

	private native long MSCGetInt64Parameter ( long msc_handle, final int id);

	private native int MSCSetByteBufferParameter ( long msc_handle, final int id, final ByteBuffer value );

	private native ByteBuffer MSCGetByteBufferParameter ( long msc_handle, final int id);

	private native int MSCSetBufferParameter ( long msc_handle, final int id, final RTBuffer value );

	private native RTBuffer MSCGetBufferParameter ( long msc_handle, final int id);

	private native int MSCSetImageParameter ( long msc_handle, final int id, final RTImage value );

	private native RTImage MSCGetImageParameter ( long msc_handle, final int id);

	private native int SendPreviewStatus( long msc_handle,final int status);

	private native int PushDoubleValue( long msc_handle,final String params, final double value);

	private native int SendCameraError( long msc_handle);

	private static native void MSCconvertImage ( final byte[ ] src , final int mode, final Bitmap bitmap );

}
