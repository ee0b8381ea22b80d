/*
 * Encodes a string as a Data Matrix barcode and renders it into a bit grid of the requested size.
 * encode checks its arguments, reads optional shape and size hints, then runs its steps in order:
 * text encoding, symbol lookup by encoded length, error correction and module placement.
 * encodeMatrix copies the placed bits into the full symbol, adding border modules around each data
 * region, and renderMatrix scales that symbol into the output.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

public final class DataMatrixEncoder implements BarcodeWriter {

  /**
   * Scales by the largest whole factor that fits both axes and centres the result. For example, a
   * 10x10 symbol rendered into 25x30 gets scale min(2, 3) = 2, left padding (25 - 20) / 2 = 2 and
   * top padding (30 - 20) / 2 = 5, in a 25x30 grid.
   */
  public static BitGrid renderMatrix(ByteGrid matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
    int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

    BitGrid output;

    // remove padding if requested width and height are too small
    if (height < matrixHeight || width < matrixWidth) {
      // If either requested side is smaller than the symbol, the output takes the symbol's own
      // size. For example, width 5 and height 30 for a 10x10 symbol give scale min(1, 3) = 1 and a
      // 10x10 grid.
      leftPadding = 0;
      topPadding = 0;
      output = new BitGrid(matrixWidth, matrixHeight);
    } else {
      output = new BitGrid(width, height);
    }

    // Clearing first leaves every module that setRegion does not touch switched off.
    output.clear();

    for (int matrixY = 0, outputY = topPadding; matrixY < matrixHeight; matrixY++, outputY += scale) {
      for (int matrixX = 0, outputX = leftPadding; matrixX < matrixWidth; matrixX++, outputX += scale) {
        if (matrix.get(matrixX, matrixY) == 1) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }

  /**
   * Each data row becomes one output row, and an extra row is added before the first row and after
   * the last row of every region. Within a row, each region's bits get a set module on the left
   * and, on the right, a module that is set on even data rows. With regionWidth 8 and dataWidth 8,
   * one data row gives 1 + 8 + 1 = 10 modules. The symbol size must cover these added rows and
   * columns.
   */
  public static BitGrid encodeMatrix(
          ModulePlacement matrixBits, SymbolDescriptor symbolInfo, int width, int height) {
    int matrixWidthTotal = symbolInfo.getDataWidth();
    int matrixHeightTotal = symbolInfo.getDataHeight();
    ByteGrid matrix = new ByteGrid(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
    int matrixX;
    int matrixY;

    int matrixYOffset = 0;

    // Copy the data bits into the symbol, adding the border patterns around each data region
    for (int y = 0; y < matrixHeightTotal; y++) {
      // Top border of a region: the modules alternate and are set at even x.
      if (y % symbolInfo.regionHeight == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixYOffset, x % 2 == 0);
          matrixX++;
        }
        matrixYOffset++;
      }
      matrixX = 0;
      for (int x = 0; x < matrixWidthTotal; x++) {
        if (x % symbolInfo.regionWidth == 0) {
          matrix.set(matrixX, matrixYOffset, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixYOffset, matrixBits.getBit(x, y));
        matrixX++;
        if (x % symbolInfo.regionWidth == symbolInfo.regionWidth - 1) {
          matrix.set(matrixX, matrixYOffset, y % 2 == 0);
          matrixX++;
        }
      }
      matrixYOffset++;
      // Bottom border of a region: every module is set.
      if (y % symbolInfo.regionHeight == symbolInfo.regionHeight - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixYOffset, true);
          matrixX++;
        }
        matrixYOffset++;
      }
    }

    return renderMatrix(matrix, width, height);
  }

  @Override
  public BitGrid encode(String contents,
                       BarcodeFormat format,
                       int width,
                       int height,
                       Map<EncodeHintType,?> hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed, and renderMatrix then outputs the symbol at scale 1.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    SymbolSize minSize = null;
    SymbolSize maxSize = null;
    if (hints != null) {
      // Hint values are cast directly, so a hint of the wrong type throws ClassCastException.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      SymbolSize requestedMinSize = (SymbolSize) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      SymbolSize requestedMaxSize = (SymbolSize) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //1. step: Data encodation
    String encoded =
        TextEncoder.encode(contents, shape, minSize, maxSize);

    SymbolDescriptor symbolInfo = SymbolDescriptor.lookup(encoded.length(),
                                        shape,
                                        minSize,
                                        maxSize,
                                        true);

    //2. step: Error correction coding
    String codewords = ErrorCorrectionCoder.encode(encoded, symbolInfo);

    //3. step: Module placement
    ModulePlacement bits = new ModulePlacement(codewords,
                                               symbolInfo.getDataWidth(),
                                               symbolInfo.getDataHeight());
    // place must run before encodeMatrix reads bits from it.
    bits.place();

    //4. step: Render the symbol into the output matrix
    return encodeMatrix(bits, symbolInfo, width, height);
  }

}
