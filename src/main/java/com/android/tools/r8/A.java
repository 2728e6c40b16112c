/*
 * Sends each program resource of a command to one output consumer chosen from the output path:
 * none, an existing directory, or a file. The nested builder collects the output path, an optional
 * main-dex path and a smali flag, and turns them into the command. The public a(command) opens the
 * consumer through b(command) and handles the resources one at a time, each with its own executor.
 * It closes the consumer once all resources are done or one fails.
 */
package com.android.tools.r8;

import com.android.tools.r8.graph.G5;
import com.android.tools.r8.graph.k4;
import com.android.tools.r8.graph.m0;
import com.android.tools.r8.utils.S2;
import com.android.tools.r8.utils.m3;
import com.android.tools.r8.utils.v1;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

public class A {
  /**
   * Of its four flags only h comes from the builder; both constructors set g, i and j to false.
   */
  public static class a extends BaseCommand {

    /**
     * Setters return this for chaining, and d() supplies the self type that the base builder casts
     * to B.
     */
    public static class a_2
        extends BaseCommand.Builder<a, a_2> {
      private Path f = null;
      private Path g = null;
      private boolean h = false;

      @Override
      final BaseCommand.Builder d() {
        return this;
      }

      /** Sets the output path. */
      public a_2 c(Path output) {
        this.f = output;
        return this;
      }

      /** Selects .smali output instead of .dump output. */
      public a_2 c(boolean smali) {
        this.h = smali;
        return this;
      }

      /**
       * c() hands this path to a0.a only when it is set. Otherwise the command's f field stays
       * null.
       */
      public a_2 d(Path mainDexPath) {
        this.g = mainDexPath;
        return this;
      }

      @Override
      protected final BaseCommand c() {
        // A help or version request returns a command with no program data, output or main-dex
        // setting, so any other builder settings are dropped.
        if (isPrintHelp() || isPrintVersion()) {
          return new a(isPrintHelp(), isPrintVersion());
        }
        return new a(a().a(), f, g == null ? null : a0.a(g), h);
      }
    }

    private final Path e;
    private final a0 f;
    private final boolean g;
    private final boolean h;
    private final boolean i;
    private final boolean j;

    /**
     * Each call returns a fresh builder: no output, no main-dex path, smali off.
     */
    public static a_2 c() {
      return new a_2();
    }

    private a(boolean printHelp, boolean printVersion) {
      super(printHelp, printVersion);
      this.e = null;
      this.f = null;
      this.g = false;
      this.h = false;
      this.i = false;
      this.j = false;
    }

    private a(
        com.android.tools.r8.utils.p programData,
        Path output,
        a0.a mainDexConfig,
        boolean smali) {
      super(programData);
      this.e = output;
      this.f = mainDexConfig;
      this.g = false;
      this.h = smali;
      this.i = false;
      this.j = false;
    }

    /**
     * Creates new options on each call, copying the smali flag into Z and setting I. a(command)
     * calls this once and shares the result across all resources.
     */
    @Override
    final v1 b() {
      v1 options = new v1();
      options.Z = h;
      options.I = true;
      return options;
    }
  }

  /**
   * With no output path, the consumer is a D. With an existing directory, it is a z over that
   * directory with a .smali or .dump suffix. Any other path gets a B over a PrintStream on that
   * file. Any throwable, checked or not, leaves through rethrow$ unchanged.
   */
  private static com.android.tools.r8.C b(a command) {
    try {
      Path output = command.e;
      if (output == null) {
        // D() and B(PrintStream) are private in the jar: reached through a private lookup
        return (D) MethodHandles.privateLookupIn(D.class, MethodHandles.lookup())
            .findConstructor(D.class, MethodType.methodType(void.class)).invoke();
      }
      if (Files.isDirectory(output)) {
        String suffix;
        if (command.h) {
          suffix = ".smali";
        } else {
          // static read of r.n, the value itself is not used
          int ignored = com.android.tools.r8.graph.r.class.getField("n").getInt(null);
          suffix = ".dump";
        }
        Path parent = output.getParent();
        if (parent != null) Files.createDirectories(parent);
        return new z(output, suffix);
      }
      Path parent = output.getParent();
      // Creates missing parent directories so newOutputStream can create the file. With no open
      // options, an existing file is truncated.
      if (parent != null) Files.createDirectories(parent);
      return (com.android.tools.r8.B) MethodHandles.privateLookupIn(B.class, MethodHandles.lookup())
          .findConstructor(B.class, MethodType.methodType(void.class, PrintStream.class))
          .invoke(new PrintStream(Files.newOutputStream(output)));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Handles one resource as a one-item program set, read with a fresh executor from S2.a. The
   * smali flag picks G5, and otherwise r, to feed the consumer.
   */
  private static void a(
      a command, com.android.tools.r8.C consumer, ProgramResource resource, v1 options) {
    try {
      ExecutorService executor = S2.a(options);
      try {
        k4 app =
            new com.android.tools.r8.dex.c(
                    com.android.tools.r8.utils.p.b().a(() -> Collections.singletonList(resource)).a(),
                    options,
                    m3.b())
                .a(command.f, executor);

        m0 desugar;
        if (command.h) {
          desugar = new G5(app, options);
        } else {
          desugar =
              new com.android.tools.r8.graph.r(app, options, command.g, command.i, !command.j);
        }
        // The e step runs only when consumer.b() is true, and then always before the a call.
        if (consumer.b()) {
          desugar.e(consumer.a(app.g()).a(null));
        }
        desugar.a(consumer.a(app.g()), consumer.a());
      } finally {
        // Shut down in finally, so a failure while reading or processing this resource still ends
        // its executor.
        executor.shutdown();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Reads the program data and options once, then processes resources in list order against one
   * shared consumer. Try-with-resources closes the consumer even when a resource fails. Any
   * Exception, the declared IOException included, is wrapped in RuntimeException.
   */
  public static void a(a command) throws IOException, ExecutionException {
    com.android.tools.r8.utils.p programData = command.a();
    v1 options = command.b();
    try (com.android.tools.r8.C consumer = b(command)) {
      for (ProgramResource resource : (ArrayList<ProgramResource>) programData.d()) {
        a(command, consumer, resource, options);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure leaves this cast unchecked at runtime, so the throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
