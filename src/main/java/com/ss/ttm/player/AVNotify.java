/*
 * Gives each notification the player can report a fixed int code, held in public static final
 * fields of a final class with no other members. Every value is distinct, so a receiver can switch
 * on a reported code using these names as case labels without any label clashing. Since these are
 * compile-time constants, code that uses them copies the values in when it is compiled.
 */
package com.ss.ttm.player;

/**
 * Notification codes reported by the player.
 */
public final class AVNotify {

	/**
	 * Codes from 0 to 13 run without gaps, and 14 is not assigned. Because each value is inlined
	 * where it is used, renumbering one means recompiling every class that reads it; otherwise
	 * those classes keep the old number.
	 */
	public static final int IsError						= 0;
	public static final int IsMediaType 					= 1;
	public static final int IsPrepared					= 2;
	public static final int IsBufferUpdate 				= 3;
	public static final int IsBufferingStart            	= 4;
	public static final int IsBufferringEnd 				= 5;
	public static final int IsVideoSizeChange 			= 6;
	public static final int IsVideoRenderStart			= 7;
	public static final int IsNotSeekable 				= 8;
	public static final int IsMediaDataUpdate 			= 9;
	public static final int IsUnsupportedSubTitle 		= 10;
	public static final int IsPaused 					= 11;
	public static final int IsSeekComplete 				= 12;
	public static final int IsCompleted 					= 13;
	public static final int IsCaptureComplete 			= 15;
	public static final int IsRotationChange 			= 20;
	public static final int IsStreamParameterChanged 	= 21;
	public static final int IsDeviceOpened 				= 22;
	public static final int IsSARChange 					= 23;
	public static final int IsSpeedChange 				= 24;
	public static final int IsFirstFrameAfterSeek 		= 25;
	public static final int IsVideoStreamBitrateChanged	= 26;

	public static final int IsAudioRenderStall			= 27;
	public static final int IsVideoRenderStall			= 28;
	public static final int IsAudioRenderStart			= 29;
	public static final int IsVideoReadyForDisplay 		= 30;
	public static final int IsSilenceDetected 			= 32;
	public static final int IsSPSPPSInfo 				= 33;

	public static final int IsVideoDemuxStall 			= 34;
	public static final int IsAudioDemuxStall 			= 35;

	public static final int IsVideoDecodeStall 			= 36;
	public static final int IsAudioDecodeStall 			= 37;

	public static final int IsPositionUpdate 			= 38;
	public static final int IsAudioPtsBack 				= 39;

	public static final int IsRtcTraceInfo 				= 40;
	public static final int IsRtcVideoDecodeStall 		= 41;
	public static final int IsRtcAudioDecodeStall 		= 42;
	public static final int IsRtcEventNotify 			= 43;
	public static final int IsRtcLogInfo 				= 44;
	public static final int IsRtcOpError 				= 45;

	/**
	 * Declaration order does not match numeric order: 49 comes after 50 here, and 85 further down
	 * comes before 82 and 84. Lookups go by value alone, so this ordering has no effect at run
	 * time.
	 */
	public static final int IsPreBuffering					= 47;
	public static final int IsSubtitleInfo 					= 50;
	public static final int IsBarrageMaskInfo 				= 49;
	public static final int IsAVOutSyncStart 				= 51;
	public static final int IsAVOutSyncEnd					= 52;
	public static final int IsFormaterStart 				= 53;
	public static final int IsDecoderStart 					= 54;

	public static final int IsNoVARenderStart 				= 57;
	public static final int IsNoVARenderEnd 			    = 58;
	public static final int IsQuicMsgInfo					= 59;
	public static final int IsStartTimeNoVideoFrame			= 61;
    public static final int IsInfoIdChanged                 = 62;
    public static final int IsQuicALogInfo                  = 63;
	public static final int IsPrecisePaused					= 65;
	public static final int IsAbrGetPredict					= 66;
	public static final int IsLiveVideoRenderStart			= 67;
	public static final int IsHurrySkipEnd					= 68;
	public static final int IsVideoSecondFrame          	= 70;
	public static final int IsFirstFrameAfterSurfaceChange 	= 71;
	public static final int IsFirstAVSyncFrame 				= 72;
	public static final int IsConnectedCpu 					= 73;
    public static final int IsLLASHSwitchPerformed    		= 85;


    public static final int IsVideoAbnormalOccur          	= 82;
    public static final int IsRenderException          		= 84;

	

	/**
	 * These two codes, 10000 and 20000, sit well apart from the block of codes that runs from 0 to
	 * 85 above.
	 */
	public static final int IsCloseServer					= 10000;
	public static final int IsCrashPlayer					= 20000;
	
	
}
