package imaging;

import objects.Option;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import ioutil.Streams;
import document.Session;

public final class ImageLoader
{
	/**
	 * Decodes the supplied data and returns it as an image without an alpha channel.
	 * @param session Session the image belongs to.
	 * @param inputStream Data to decode.
	 */
	public static DecodedImage decode(final Session session, final ByteArrayInputStream inputStream) throws IOException
	{
		//read inputStream into memory
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole stream is copied into one array so the same bytes can be read twice: once by
		// BitmapFactory and once by the returned image's decoder.
		Streams.copy(inputStream, out);
		final byte[] imageData = out.toByteArray();
		final ByteArrayInputStream newInputStream = new ByteArrayInputStream(imageData);

		//decode the image
		Bitmap decodedImage = BitmapFactory.decodeStream(newInputStream);
		if(decodedImage == null)
		{
			throw new IOException("image data could not be decoded");
		}
		// Rewinds to the first byte after decoding consumed the stream, so the DecodedImage reads
		// the data from the start.
		newInputStream.reset();
		
		DecodedImage decodedIMAGE = new DecodedImage(
				session,
				newInputStream,
				Option.DEFAULT_MODE,
				decodedImage.getWidth(),
				decodedImage.getHeight());
	
		if(decodedImage.hasAlpha())
		{
			throw new UnsupportedOperationException("alpha channel not implemented");
		}
		
		return decodedIMAGE;
	}
}
