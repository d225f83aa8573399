/*
 * Logger2 is a logging facade whose forest passes each debug, info and error call on to every
 * planted Tree. plant copies the trees list into treeArray under a lock, so the Forest loops read
 * a snapshot without locking. Each tree's prepareLog formats the message with its args, appends
 * any exception's stack trace, and hands the text to write. Tags are kept per thread in a
 * ThreadLocal: setTag sets them, and the next prepareLog on that thread clears them.
 */
package app.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Logger2 {
  @JvmField
  val forest = Forest()
  @JvmField
  val trees = ArrayList<Tree>()

  @Volatile
  @JvmField
  var treeArray = emptyArray<Tree>()

  /** Adds a tree that receives everything logged through forest. */
  @JvmStatic
  fun plant(tree: Tree) {
    // Planting the forest would make its loops call themselves without end, so it is rejected.
    require(tree !== forest) { "Cannot plant Logger2 into itself." }
    synchronized(trees) {
      trees.add(tree)
      // Each plant rebuilds the array, and the volatile write publishes the new snapshot, so a
      // loop already running keeps iterating the old array.
      treeArray = trees.toTypedArray()
    }
  }
  // The static forms, each the forest's call of the same name.
  @JvmStatic
  fun tag(tag: String): Tree = forest.also { it.setTag(tag) }

  @JvmStatic
  fun setTag(tag: String) = forest.setTag(tag)

  @JvmStatic
  fun d(message: String?, vararg args: Any?) = forest.debug(message, *args)

  @JvmStatic
  fun debug(message: String?, vararg args: Any?) = forest.debug(message, *args)

  @JvmStatic
  fun log(message: String?) = forest.debug(message)

  abstract class Tree {
    @JvmField
    val explicitTag = ThreadLocal<String>()
    fun prepareLog(priority: Int, e: Exception?, message: String?, vararg args: Any?) {
      // A tag lasts for one log call on its thread and is removed here.
      if (explicitTag.get() != null) {
        explicitTag.remove()
      }
      var messageToLog = message
      // When the message is null or empty, the exception's stack trace is the whole text; with no
      // exception either, nothing is written.
      messageToLog = if (messageToLog.isNullOrEmpty()) {
        e?.let {
          stackTraceToString(it)
        } ?: return
      } else {
        // Only messages with args go through format, so "50%" logged without args is written
        // unchanged.
        if (args.isNotEmpty()) {
          messageToLog = messageToLog.format(*args)
        }
        if (e != null) {
          "$messageToLog\n${stackTraceToString(e)}"
        } else {
          messageToLog
        }
      }
      write(messageToLog)
    }
    open fun debug(message: String?, vararg args: Any?) {
      prepareLog(Log.DEBUG, null, message, *args)
    }

    open fun errorException(e: Exception) {
      prepareLog(Log.ERROR, e, null)
    }

    open fun error(message: String?, vararg args: Any?) {
      prepareLog(Log.ERROR, null, message, *args)
    }

    open fun info(message: String?, vararg args: Any?) {
      prepareLog(Log.INFO, null, message, *args)
    }

    fun d(message: String?, vararg args: Any?) = debug(message, *args)

    fun log(message: String?) = debug(message)

    /** The error with the throwable's stack trace under it. */
    fun e(message: String?, t: Throwable?) = error(if (t == null) message else "$message\n${Log.getStackTraceString(t)}")

    abstract fun write(message: String)

    companion object {
      @JvmStatic
      fun stackTraceToString(e: Exception): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        e.printStackTrace(pw)
        // The PrintWriter has no autoflush, so it is flushed before the buffer is read.
        pw.flush()
        return sw.toString()
      }
    }
  }

  /**
   * Every level is overridden to loop over treeArray; with no trees planted, a call does nothing.
   */
  class Forest : Tree() {

    override fun debug(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.debug(message, *args)
      }
    }

    override fun errorException(e: Exception) {
      for (tree in treeArray) {
        tree.errorException(e)
      }
    }

    override fun error(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.error(message, *args)
      }
    }

    override fun info(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.info(message, *args)
      }
    }

    override fun write(message: String) {
      // The overridden methods never reach prepareLog, so write is not expected to run here; if it
      // does, it throws.
      throw AssertionError()
    }
    /**
     * Only the calling thread sees this tag, because explicitTag is a ThreadLocal.
     */
    fun setTag(tag: String) {
      for (tree in treeArray) {
        tree.explicitTag.set(tag)
      }
    }
  }
}
