/*
 * Implements many callback interfaces in one object, and the final mode field picks which
 * behaviour apply, fromBundle and srgbToLinear run. The other methods ignore mode. They find an
 * optional FLAC extractor constructor by reflection, parse a rollout/parameter JSON object into a
 * builder, read an annotated value off an enum constant, rank codecs by name, report the app's
 * minimum SDK, register a listener and forward component lookups. fromBundle is the largest part:
 * each mode rebuilds one kind of object from the keys of a Bundle, some first checking a type tag
 * or a range, with defaults for absent keys. No state beyond mode is kept, so calls may come in
 * any order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import androidx.compose.ui.platform.Preconditions;

import annotation.EnumValue;
import annotation.Marked;
import captions.Cue;
import chapters.Chapters;
import chat.ChatContext;
import codec.CodecInfo;
import codec.ContentType2;
import collections.EmptyList;
import collections.ImmutableList;
import collections.ReadOnlyList;
import color.ColorTransform;
import color.SrgbCurve;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentRegistrar;
import emit.Emitter;
import encoding.DataEncoder;
import events.TrackGroup;
import extractor.ExtractorsFactory;
import extractor.ReplyRemoveHandler;
import logging.LogManager;
import metadata.BotProfile;
import observe.Observer;
import player.ContentDetailBindingBase;
import player.EventSink;
import player.Format;
import player.HeartRating;
import player.MateDetailBaseBinding;
import player.MediaMetadata;
import player.Message;
import player.PlaybackInfo;
import player.Rating;
import player.RegisterBaseBinding;
import player.Role;
import player.SpeedRate;
import player.StarRating;
import player.ToggleFlag;
import reply.ReplyOpenTracker;
import reporting.CrashReporter;
import reporting.LogSink;
import rx.MessageTimeRange;
import settings.Answer;
import storage.StorageException;
import sync.SyncLoadNextTask;
import sync.SyncLoadPrevTask;
import text.MentionTextWatcher;
import util.BuildInfo;
import util.Lists;
import util.SnapFlingBehavior;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class MultiModeHandler implements ChatContext, ColorTransform, MentionTextWatcher, CrashReporter, LogManager.Listener, SnapFlingBehavior.Event, ContentDetailBindingBase.Creator, ReplyOpenTracker.Callback, ExtractorsFactory.Provider.Loader, ContentType2.Callback, TextInputLayout.Listener, Observer.Listener, Emitter, Answer.Parser {
    /**
     * Set once in the constructor. It decides the branch taken in apply, fromBundle and
     * srgbToLinear. A value with no matching case falls to each switch's default branch.
     */
    public final int mode;

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the constructor only when the library's static isAvailable method, invoked with a
     * null receiver, returns exactly Boolean.TRUE; a false or null result gives null. If either
     * class is absent, Class.forName throws ClassNotFoundException to the caller instead of
     * returning null. The constructor takes one int, and asSubclass ensures the class can be used
     * as a ReplyRemoveHandler.
     */
    @Override
    public final Constructor getFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] extractorOrder = ExtractorsFactory.extractorOrder;
        return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ReplyRemoveHandler.class).getConstructor(Integer.TYPE) : null;
    }

    /**
     * Mode 4 unwraps a MessageTimeRange. Modes 7 and 8 never return: they wrap the incoming
     * Throwable as the cause of a StorageException whose message names the timed-out step. Every
     * other mode treats obj as a Cursor.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 4:
                return ((MessageTimeRange) obj).getValue();
            case 7:
                LogSink logger = LogManager.logger;
                throw new StorageException("Timed out while trying to open db.", (Throwable) obj);
            case 8:
                LogSink logger2 = LogManager.logger;
                throw new StorageException("Timed out while trying to acquire the lock.", (Throwable) obj);
            default:
                // Joins the blobs of the first column of every row into one array.
                Cursor cursor = (Cursor) obj;
                LogSink logger3 = LogManager.logger;
                // Two passes are needed because the final size is only known after every row is
                // read. The first pass keeps each blob and sums the lengths. The second allocates
                // the exact size and copies the blobs in row order. Reading starts from the
                // cursor's current position, and an empty cursor yields a zero-length array.
                ArrayList<byte[]> blobs = new ArrayList<>();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                // Example: blobs of length 3 and 5 give an 8-byte array, with the first blob at
                // offset 0 and the second copied at offset 3.
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] part = blobs.get(index);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
        }
    }

    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = Answer.encoder;
        SyncLoadPrevTask.Builder builder = new SyncLoadPrevTask.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            fieldName.getClass();
            switch (fieldName) {
                case "rolloutVariant":
                    // The nested object must supply both ids, in any order; other names inside it
                    // are skipped.
                    jsonReader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (jsonReader.hasNext()) {
                        String variantField = jsonReader.nextName();
                        variantField.getClass();
                        if (!variantField.equals("variantId")) {
                            if (!variantField.equals("rolloutId")) {
                                jsonReader.skipValue();
                            } else {
                                String rolloutValue = jsonReader.nextString();
                                if (rolloutValue == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                rolloutId = rolloutValue;
                            }
                        } else {
                            String variantValue = jsonReader.nextString();
                            if (variantValue == null) {
                                throw new NullPointerException("Null variantId");
                            }
                            variantId = variantValue;
                        }
                    }
                    jsonReader.endObject();
                    // The message lists rolloutId before variantId whatever their order in the
                    // JSON. With both missing it reads "Missing required properties: rolloutId
                    // variantId". With only variantId missing it reads "Missing required
                    // properties: variantId".
                    String missing = "";
                    if (rolloutId == null) {
                        missing = " rolloutId";
                    }
                    if (variantId == null) {
                        missing = MiscUtils.concat(missing, " variantId");
                    }
                    if (missing.isEmpty()) {
                        SyncLoadNextTask syncLoadNextTask = new SyncLoadNextTask(rolloutId, variantId);
                        builder.rolloutVariant = syncLoadNextTask;
                        break;
                    } else {
                        throw new IllegalStateException(MiscUtils.concat("Missing required properties:", missing));
                    }
                case "parameterKey":
                    String parameterKey = jsonReader.nextString();
                    if (parameterKey != null) {
                        builder.parameterKey = parameterKey;
                        break;
                    } else {
                        throw new NullPointerException("Null parameterKey");
                    }
                case "parameterValue":
                    String parameterValue = jsonReader.nextString();
                    if (parameterValue != null) {
                        builder.parameterValue = parameterValue;
                        break;
                    } else {
                        throw new NullPointerException("Null parameterValue");
                    }
                case "templateVersion":
                    // Read with nextLong, so a non-numeric value makes the reader throw rather
                    // than being skipped.
                    builder.templateVersion = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Object getEnumAnnotationValue(Object obj) {
        Enum constant = (Enum) obj;
        try {
            if (constant.getClass().getField(constant.name()).isAnnotationPresent(Marked.class)) {
                EnumValue enumValue = constant.getClass().getField(constant.name()).getAnnotation(EnumValue.class);
                if (enumValue != null) {
                    return enumValue.value();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final int getCodecPriority(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = ContentType2.pattern;
        String name = codecInfo.name;
        // Software decoders first; the raw MTK decoder is ranked last before API 26.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (BuildInfo.sdkInt >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final void release() {
    }

    /**
     * Gives an empty string instead of a number when the context has no ApplicationInfo.
     */
    @Override
    public final String getMinSdkVersionString(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final ContentDetailBindingBase fromBundle(Bundle bundle) {
        boolean valid = true;
        switch (this.mode) {
            case 11:
                boolean matchesType = false;
                // Type tag 0 is required. The key 1 flag decides whether the key 2 value is used
                // at all, so an absent flag builds the no-argument ToggleFlag even when key 2 is
                // present.
                if (bundle.getInt(ToggleFlag.keyFor(0), -1) == 0) {
                    matchesType = true;
                }
                Preconditions.checkArgument(matchesType);
                return bundle.getBoolean(ToggleFlag.keyFor(1), false) ? new ToggleFlag(bundle.getBoolean(ToggleFlag.keyFor(2), false)) : new ToggleFlag();
            case 12:
                Role.Options.Builder builder = new Role.Options.Builder();
                // The start must not be negative. The end uses Long.MIN_VALUE as its default and
                // accepts it, but rejects any other negative value. Example: an end of -5 fails
                // the check, while an absent end passes as Long.MIN_VALUE.
                long startPositionUs = bundle.getLong(Role.Options.keyFor(0), 0);
                boolean validStart = startPositionUs >= 0;
                Preconditions.checkArgument(validStart);
                builder.startPositionUs = startPositionUs;
                long endPositionUs = bundle.getLong(Role.Options.keyFor(1), Long.MIN_VALUE);
                if (endPositionUs != Long.MIN_VALUE && endPositionUs < 0) {
                    valid = false;
                }
                Preconditions.checkArgument(valid);
                builder.endPositionUs = endPositionUs;
                builder.startsAtKeyFrame = bundle.getBoolean(Role.Options.keyFor(2), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(Role.Options.keyFor(3), false);
                builder.relativeToLiveWindow = bundle.getBoolean(Role.Options.keyFor(4), false);
                return new Role.Clipping(builder);
            case 13:
                MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                metadataBuilder.title = bundle.getCharSequence(MediaMetadata.keyFor(0));
                metadataBuilder.artist = bundle.getCharSequence(MediaMetadata.keyFor(1));
                metadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.keyFor(2));
                metadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.keyFor(3));
                metadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.keyFor(4));
                metadataBuilder.subtitle = bundle.getCharSequence(MediaMetadata.keyFor(5));
                metadataBuilder.description = bundle.getCharSequence(MediaMetadata.keyFor(6));
                // The artwork bytes are cloned so the builder never shares an array with the
                // Bundle. The artwork type stays null when key 29 is absent rather than reading as
                // 0.
                byte[] artworkData = bundle.getByteArray(MediaMetadata.keyFor(10));
                Integer artworkDataType = bundle.containsKey(MediaMetadata.keyFor(29)) ? Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(29))) : null;
                metadataBuilder.artworkData = artworkData == null ? null : (byte[]) artworkData.clone();
                metadataBuilder.artworkDataType = artworkDataType;
                metadataBuilder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.keyFor(11));
                metadataBuilder.genre = bundle.getCharSequence(MediaMetadata.keyFor(22));
                metadataBuilder.compilation = bundle.getCharSequence(MediaMetadata.keyFor(23));
                metadataBuilder.station = bundle.getCharSequence(MediaMetadata.keyFor(24));
                metadataBuilder.composer = bundle.getCharSequence(MediaMetadata.keyFor(27));
                metadataBuilder.conductor = bundle.getCharSequence(MediaMetadata.keyFor(28));
                metadataBuilder.writer = bundle.getCharSequence(MediaMetadata.keyFor(30));
                metadataBuilder.extras = bundle.getBundle(MediaMetadata.keyFor(1000));
                // Each rating is decoded from its own nested Bundle, and only when the key exists
                // and holds a non-null Bundle.
                if (bundle.containsKey(MediaMetadata.keyFor(8))) {
                    Bundle userRatingBundle = bundle.getBundle(MediaMetadata.keyFor(8));
                    if (userRatingBundle != null) {
                        metadataBuilder.userRating = (Rating) Rating.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.keyFor(9))) {
                    Bundle overallRatingBundle = bundle.getBundle(MediaMetadata.keyFor(9));
                    if (overallRatingBundle != null) {
                        metadataBuilder.overallRating = (Rating) Rating.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // These integer and boolean fields are boxed only when their key is present. An
                // absent key leaves the builder field untouched, rather than storing the 0 or
                // false that Bundle.getInt or getBoolean would return.
                if (bundle.containsKey(MediaMetadata.keyFor(12))) {
                    metadataBuilder.trackNumber = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(12)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(13))) {
                    metadataBuilder.totalTrackCount = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(13)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(14))) {
                    metadataBuilder.folderType = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(14)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(15))) {
                    metadataBuilder.isPlayable = Boolean.valueOf(bundle.getBoolean(MediaMetadata.keyFor(15)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(16))) {
                    metadataBuilder.recordingYear = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(16)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(17))) {
                    metadataBuilder.recordingMonth = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(17)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(18))) {
                    metadataBuilder.recordingDay = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(18)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(19))) {
                    metadataBuilder.releaseYear = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(19)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(20))) {
                    metadataBuilder.releaseMonth = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(20)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(21))) {
                    metadataBuilder.releaseDay = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(21)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(25))) {
                    metadataBuilder.mediaType = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(25)));
                }
                if (bundle.containsKey(MediaMetadata.keyFor(26))) {
                    metadataBuilder.discNumber = Integer.valueOf(bundle.getInt(MediaMetadata.keyFor(26)));
                }
                return new MediaMetadata(metadataBuilder);
            case 14:
                // Tag 1 is required. The percent uses -1.0f as an absent marker, which chooses the
                // no-argument SpeedRate. Any other value, including 0, goes to the float
                // constructor.
                if (bundle.getInt(Integer.toString(0, 36), -1) != 1) {
                    valid = false;
                }
                Preconditions.checkArgument(valid);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return percent == -1.0f ? new SpeedRate() : new SpeedRate(percent);
            case 16:
                // Tag 2 is required. The maximum defaults to 5 stars, and a rating of -1.0f, also
                // the default, builds an unrated StarRating with just the maximum.
                if (bundle.getInt(StarRating.keyFor(0), -1) != 2) {
                    valid = false;
                }
                Preconditions.checkArgument(valid);
                int maxStars = bundle.getInt(StarRating.keyFor(1), 5);
                float starRating = bundle.getFloat(StarRating.keyFor(2), -1.0f);
                return starRating == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
            case 17:
                // Tag 3 is required, and as in mode 11 the key 1 flag gates whether the key 2
                // value is read.
                Preconditions.checkArgument(bundle.getInt(HeartRating.keyFor(0), -1) == 3);
                return bundle.getBoolean(HeartRating.keyFor(1), false) ? new HeartRating(bundle.getBoolean(HeartRating.keyFor(2), false)) : new HeartRating();
            case 18:
                // The nested item and extras are decoded only when their Bundles exist, and are
                // null otherwise. Absent time fields take the same large negative default, while
                // positions and indices default to 0.
                Bundle itemBundle = bundle.getBundle(PlaybackInfo.Entry.keyFor(1));
                Role role = itemBundle != null ? (Role) Role.CREATOR.fromBundle(itemBundle) : null;
                long startTimeMs = bundle.getLong(PlaybackInfo.Entry.keyFor(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(PlaybackInfo.Entry.keyFor(3), -9223372036854775807L);
                long offsetMs = bundle.getLong(PlaybackInfo.Entry.keyFor(4), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(PlaybackInfo.Entry.keyFor(5), false);
                boolean dynamic = bundle.getBoolean(PlaybackInfo.Entry.keyFor(6), false);
                Bundle extrasBundle = bundle.getBundle(PlaybackInfo.Entry.keyFor(7));
                Role.Extras extras = extrasBundle != null ? (Role.Extras) Role.Extras.CREATOR.fromBundle(extrasBundle) : null;
                boolean live = bundle.getBoolean(PlaybackInfo.Entry.keyFor(8), false);
                long defaultPositionUs = bundle.getLong(PlaybackInfo.Entry.keyFor(9), 0);
                long durationUs = bundle.getLong(PlaybackInfo.Entry.keyFor(10), -9223372036854775807L);
                int firstIndex = bundle.getInt(PlaybackInfo.Entry.keyFor(11), 0);
                int lastIndex = bundle.getInt(PlaybackInfo.Entry.keyFor(12), 0);
                long positionUs = bundle.getLong(PlaybackInfo.Entry.keyFor(13), 0);
                PlaybackInfo.Entry entry = new PlaybackInfo.Entry();
                entry.populate(PlaybackInfo.Entry.UNSET, role, null, startTimeMs, windowStartTimeMs, offsetMs, seekable, dynamic, extras, defaultPositionUs, durationUs, firstIndex, lastIndex, positionUs);
                // live is assigned after populate, so the value read from the Bundle is the one
                // the entry keeps.
                entry.live = live;
                return entry;
            case 22:
                // A missing format list gives an empty list, not null, so the TrackGroup always
                // gets an array, possibly of length 0. The label defaults to an empty string.
                ArrayList formatList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ReadOnlyList formats;
                if (formatList == null) {
                    ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
                    formats = EmptyList.EMPTY;
                } else {
                    formats = Lists.copyOf(Format.CREATOR, formatList);
                }
                String label = bundle.getString(Integer.toString(1, 36), "");
                return new TrackGroup(label, (Format[]) formats.toArray(new Format[0]));
            case 23:
                // Each list element must be a Bundle, decoded through Chapter.CREATOR in list
                // order. A missing list gives a zero-length array, and a missing key 4 int reads
                // as 0.
                ArrayList chapterList = bundle.getParcelableArrayList(Chapters.keyFor(1));
                Chapters.Chapter[] chapters;
                if (chapterList == null) {
                    chapters = new Chapters.Chapter[0];
                } else {
                    chapters = new Chapters.Chapter[chapterList.size()];
                    for (int index = 0; index < chapterList.size(); index++) {
                        chapters[index] = (Chapters.Chapter) Chapters.Chapter.CREATOR.fromBundle((Bundle) chapterList.get(index));
                    }
                }
                return new Chapters(null, chapters, bundle.getLong(Chapters.keyFor(2), 0), bundle.getLong(Chapters.keyFor(3), -9223372036854775807L), bundle.getInt(Chapters.keyFor(4)));
            case 24:
                Cue emptyCue = Cue.EMPTY;
                Cue.Builder cueBuilder = new Cue.Builder();
                // Text, alignments and bitmap are copied only when non-null, so the builder keeps
                // its own values for absent keys.
                CharSequence text = bundle.getCharSequence(Cue.keyFor(0));
                if (text != null) {
                    cueBuilder.text = text;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.keyFor(1));
                if (alignment != null) {
                    cueBuilder.textAlignment = alignment;
                }
                Layout.Alignment rowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyFor(2));
                if (rowAlignment != null) {
                    cueBuilder.multiRowAlignment = rowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.keyFor(3));
                if (bitmap != null) {
                    cueBuilder.bitmap = bitmap;
                }
                // Size and its type are paired, and so are line and line type. Each pair is
                // applied only when both keys exist, so a lone value is ignored.
                if (bundle.containsKey(Cue.keyFor(4)) && bundle.containsKey(Cue.keyFor(5))) {
                    cueBuilder.textSize = bundle.getFloat(Cue.keyFor(4));
                    cueBuilder.textSizeType = bundle.getInt(Cue.keyFor(5));
                }
                if (bundle.containsKey(Cue.keyFor(6))) {
                    cueBuilder.verticalType = bundle.getInt(Cue.keyFor(6));
                }
                if (bundle.containsKey(Cue.keyFor(7))) {
                    cueBuilder.verticalPosition = bundle.getFloat(Cue.keyFor(7));
                }
                if (bundle.containsKey(Cue.keyFor(8))) {
                    cueBuilder.positionAnchor = bundle.getInt(Cue.keyFor(8));
                }
                if (bundle.containsKey(Cue.keyFor(10)) && bundle.containsKey(Cue.keyFor(9))) {
                    cueBuilder.line = bundle.getFloat(Cue.keyFor(10));
                    cueBuilder.lineType = bundle.getInt(Cue.keyFor(9));
                }
                if (bundle.containsKey(Cue.keyFor(11))) {
                    cueBuilder.position = bundle.getFloat(Cue.keyFor(11));
                }
                if (bundle.containsKey(Cue.keyFor(12))) {
                    cueBuilder.width = bundle.getFloat(Cue.keyFor(12));
                }
                // windowColorSet needs both the color key and a true key 14 flag. Example: a color
                // with no key 14 stores the color but leaves windowColorSet false.
                if (bundle.containsKey(Cue.keyFor(13))) {
                    cueBuilder.windowColor = bundle.getInt(Cue.keyFor(13));
                    cueBuilder.windowColorSet = true;
                }
                if (!bundle.getBoolean(Cue.keyFor(14), false)) {
                    cueBuilder.windowColorSet = false;
                }
                if (bundle.containsKey(Cue.keyFor(15))) {
                    cueBuilder.cueType = bundle.getInt(Cue.keyFor(15));
                }
                if (bundle.containsKey(Cue.keyFor(16))) {
                    cueBuilder.bitmapHeight = bundle.getFloat(Cue.keyFor(16));
                }
                return cueBuilder.build();
            default:
                // Any mode without its own case builds a BotProfile whose BotOrigin reads the
                // whole Bundle.
                BotProfile empty = BotProfile.EMPTY;
                BotProfile.BotOrigin origin = new BotProfile.BotOrigin(bundle);
                return new BotProfile(origin);
        }
    }

    @Override
    public final double srgbToLinear(double d) {
        switch (this.mode) {
            case 1:
                // sRGB transfer curve, applied to the magnitude with the sign kept.
                float[] lookup = SrgbCurve.lookup;
                // The curve is computed on the magnitude and the sign of d is restored by
                // copySign, so negative inputs mirror positive ones. Example: 0.02 is below the
                // threshold and scales linearly to about 0.00155, while -0.5 takes the power
                // branch, giving about -0.214.
                double magnitude = d < 0.0d ? -d : d;
                if (magnitude >= 0.04045d) {
                    magnitude = Math.pow((magnitude * 0.9478672985781991d) + 0.05213270142180095d, 2.4d);
                } else {
                    magnitude *= 0.07739938080495357d;
                }
                return Math.copySign(magnitude, d);
            default:
                return d;
        }
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void consume(Object obj) {
        // Adds one new Message to the given listeners on each call, so calling it twice on the
        // same object registers two listeners.
        RegisterBaseBinding.Listeners listeners = (RegisterBaseBinding.Listeners) obj;
        int limit = MateDetailBaseBinding.limit;
        listeners.addListener(new Message(2, new EventSink(1), 1003));
    }

    @Override
    public final List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
