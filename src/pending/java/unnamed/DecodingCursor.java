/*
 * Cursor wrapper that passes navigation, metadata, observer and lifecycle calls straight to the
 * wrapped cursor, but routes getString and the numeric getters through TextDecoder. Each numeric
 * getter reads the column as a string, decodes it with the same argument getString uses, and
 * parses the result. A null decode or unparsable text yields zero instead of an exception.
 * getBlob, getType, isNull and copyStringToBuffer still see the raw column, so they can disagree
 * with what the decoded getters return for the same cell.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public class DecodingCursor
        implements
        Cursor {

    /**
     * Cursor that holds the rows; close, deactivate and requery act on it directly.
     */
    public final Cursor delegate;

    public DecodingCursor(Cursor cursor) {
        this.delegate = cursor;
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        // Copies the delegate's raw string without running TextDecoder, so the buffer can differ
        // from getString for the same column.
        delegate.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        delegate.deactivate();
    }

    @Override
    public byte[] getBlob(int index) {
        // Blobs are returned as stored, with no decoding.
        return delegate.getBlob(index);
    }

    @Override
    public int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return delegate.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return delegate.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int index) {
        return delegate.getColumnName(index);
    }

    @Override
    public String[] getColumnNames() {
        return delegate.getColumnNames();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public double getDouble(int index) {
        // The column is read as text and decoded before parsing. Both a null decode and a
        // NumberFormatException fall back to 0, so a missing or bad value cannot be told apart
        // from a real zero.
        final String stringValue = TextDecoder.decode(delegate.getString(index), 2);
        if (stringValue == null) return 0;
        try {
            return Double.parseDouble(stringValue);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    @Override
    public Bundle getExtras() {
        return delegate.getExtras();
    }

    @Override
    public float getFloat(int index) {
        // Same decode-then-parse path as getDouble, giving 0 for null or unparsable text.
        final String stringValue = TextDecoder.decode(delegate.getString(index), 2);
        if (stringValue == null) return 0;
        try {
            return Float.parseFloat(stringValue);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    @Override
    public int getInt(int index) {
        // Integer.parseInt rejects fractions and values outside int range, so a decoded "3.5" or
        // "3000000000" returns 0 rather than a truncated number.
        final String stringValue = TextDecoder.decode(delegate.getString(index), 2);
        if (stringValue == null) return 0;
        try {
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    @Override
    public long getLong(int index) {
        // Long.parseLong also rejects surrounding whitespace, so a decoded " 42" returns 0, not
        // 42.
        final String stringValue = TextDecoder.decode(delegate.getString(index), 2);
        if (stringValue == null) return 0;
        try {
            return Long.parseLong(stringValue);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return delegate.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return delegate.getPosition();
    }

    @Override
    public short getShort(int index) {
        // Short.parseShort accepts only -32768 to 32767, so a decoded "40000" returns 0.
        final String stringValue = TextDecoder.decode(delegate.getString(index), 2);
        if (stringValue == null) return 0;
        try {
            return Short.parseShort(stringValue);
        } catch (NumberFormatException exc) {
            return 0;
        }
    }

    @Override
    public String getString(int index) {
        // Every numeric getter repeats this same decode call with the same second argument, so
        // changing it here alone would leave them reading the column differently.
        return TextDecoder.decode(delegate.getString(index), 2);
    }

    @Override
    public int getType(int index) {
        // Reports the stored column type, which need not match how the decoded text parses in the
        // numeric getters.
        return delegate.getType(index);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return delegate.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return delegate.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return delegate.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public boolean isFirst() {
        return delegate.isFirst();
    }

    @Override
    public boolean isLast() {
        return delegate.isLast();
    }

    @Override
    public boolean isNull(int index) {
        // Checks the raw column. A non-null cell can still yield 0 from the numeric getters when
        // its decoded text is null or unparsable.
        return delegate.isNull(index);
    }

    @Override
    public boolean move(int offset) {
        return delegate.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return delegate.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return delegate.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return delegate.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return delegate.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return delegate.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        delegate.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
        return delegate.requery();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return delegate.respond(extras);
    }

    @Override
    public void setExtras(Bundle extras) {
        delegate.setExtras(extras);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        delegate.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        delegate.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
