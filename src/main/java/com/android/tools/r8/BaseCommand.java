package com.android.tools.r8;

import com.android.tools.r8.internal.jb;
import com.android.tools.r8.origin.Origin;
import com.android.tools.r8.origin.PathOrigin;
import com.android.tools.r8.utils.E2;
import com.android.tools.r8.utils.ExceptionDiagnostic;
import com.android.tools.r8.utils.N0;
import com.android.tools.r8.utils.StringDiagnostic;
import com.android.tools.r8.utils.v1;

import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Base for commands. It holds either program data or only the help and version flags.
 */
public abstract class BaseCommand {

  private static final boolean $assertionsOff = true;

  private final com.android.tools.r8.utils.p c;
  private final boolean a_3;
  private final boolean b;

  // Used when help or version output is requested; carries no program data.
  BaseCommand(boolean printHelp, boolean printVersion) {
    this.a_3 = printHelp;
    this.b = printVersion;
    c = null;
  }

  com.android.tools.r8.utils.p a() {
    return c;
  }

  /** Has compiler information been requested? */
  public boolean isPrintHelp() {
    return a_3;
  }

  /** Has compiler version information been requested? */
  public boolean isPrintVersion() {
    return b;
  }

  BaseCommand(com.android.tools.r8.utils.p programData) {
    // null check, switched off by the constant above
    if (!$assertionsOff && programData == null) {
      throw new AssertionError();
    }
    this.c = programData;
    this.a_3 = false;
    this.b = false;
  }

  abstract v1 b();

  /** Base builder for commands. */
  public abstract static class Builder<C extends BaseCommand, B extends Builder<C, B>> {

    /**
     * The diagnostics handler comes from the program builder, so errors from added resources and
     * from build() go to the same handler.
     */
    private final E2 a;
    private boolean b = false;
    private boolean c = false;
    /**
     * Records only the program file paths that were added without error.
     */
    ArrayList<Path> e = new ArrayList<>();
    private final com.android.tools.r8.utils.p.a d;

    /**
     * Create a new empty builder.
     */
    Builder() {
      this(com.android.tools.r8.utils.p.b());
    }

    Builder(DiagnosticsHandler diagnosticsHandler) {
      this(com.android.tools.r8.utils.p.a(new E2(diagnosticsHandler)));
    }

    Builder(com.android.tools.r8.utils.p.a programBuilder) {
      this.d = programBuilder;
      this.a = programBuilder.c();
    }

    abstract Builder d();

    /**
     * Add program file resources.
     */
    public B addProgramFiles(Collection<Path> files) {
      // Goes through a(Runnable), so a failing resource becomes a diagnostic and the builder stays
      // usable.
      a(() -> e(files));
      return (B) d();
    }

    /**
     * Add program file resources.
     */
    public B addProgramFiles(Path... files) {
      return addProgramFiles(Arrays.asList(files));
    }

    /**
     * Add library file resources.
     */
    public B addLibraryFiles(Collection<Path> files) {
      a(() -> b(files));
      return (B) d();
    }

    /**
     * Add library file resources.
     */
    public B addLibraryFiles(Path... files) {
      return addLibraryFiles(Arrays.asList(files));
    }

    /**
     * Add classpath file resources.
     */
    public B addClasspathFiles(Path... files) {
      a(() -> Arrays.stream(files).forEach(this::a));
      return (B) d();
    }

    /**
     * Add classpath file resources.
     */
    public B addClasspathFiles(Collection<Path> files) {
      a(() -> files.forEach(this::a));
      return (B) d();
    }

    /**
     * A missing main-dex-list file becomes an error diagnostic naming that file instead of an
     * exception.
     */
    public B addMainDexListFiles(Collection<Path> files) {
      a(
          () -> {
            try {
              // h() may throw NoSuchFileException without declaring it
              if (false) {
                throw (NoSuchFileException) null;
              }
              d.h(files);
            } catch (NoSuchFileException exception) {
              a.error(
                  new StringDiagnostic(
                      "Main-dex-list file does not exist",
                      new PathOrigin(Paths.get(exception.getFile()))));
            }
          });
      return (B) d();
    }

    /**
     * Add resource providing main-dex-list classes.
     */
    public B addMainDexListFiles(Path... files) {
      // Handled the same way as the collection form, through b(Path[]).
      a(() -> b(files));
      return (B) d();
    }

    /** Set inlined main-dex list type string content. */
    public B addMainDexClasses(String... classes) {
      a(() -> d.a(classes));
      return (B) d();
    }

    /** Add main dex classes. */
    public B addMainDexClasses(Collection<String> classes) {
      a(() -> d.g(classes));
      return (B) d();
    }

    /**
     * Add Dex program-data.
     */
    B addDexProgramData(byte[] data, Origin origin) {
      a(() -> d.b(data, origin));
      return (B) d();
    }

    /**
     * Add class-file resource provider for classpath content.
     */
    public B addClasspathResourceProvider(ClassFileResourceProvider provider) {
      a(() -> a().a(provider));
      return (B) d();
    }

    /**
     * Add class-file resource provider for library content.
     */
    public B addLibraryResourceProvider(ClassFileResourceProvider provider) {
      a(() -> a().b(provider));
      return (B) d();
    }

    /**
     * Add ProgramResourceProvider.
     */
    public B addProgramResourceProvider(ProgramResourceProvider provider) {
      // This method is the only add method that calls d without the a(Runnable) guard, so its
      // exceptions are not turned into diagnostics.
      d.a(provider);
      return (B) d();
    }

    /**
     * Add class-file resource for main content.
     */
    public B addClassProgramData(byte[] data, Origin origin) {
      a(() -> d.a(data, origin));
      return (B) d();
    }

    abstract BaseCommand c();

    void e() {}

    /**
     * Runs the hook e(), then c(), then a.a(), in that order. The command leaves the lambda
     * through the holder because a lambda cannot assign a local variable.
     */
    public final C build() throws CompilationFailedException {
      com.android.tools.r8.utils.N command = new com.android.tools.r8.utils.N<>(null);
      N0.a(
          a,
          () -> {
            e();
            command.a(c());
            a.a();
          });
      return (C) command.a();
    }

    public void error(Diagnostic diagnostic) {
      a.error(diagnostic);
    }

    /**
     * If a.a returns, throw null raises a NullPointerException, so this method never returns
     * normally.
     */
    public RuntimeException fatalError(Diagnostic diagnostic) {
      a.a(diagnostic);
      throw null;
    }

    /** Has compiler information been requested. */
    public boolean isPrintHelp() {
      return b;
    }

    /** Has compiler version information been requested. */
    public boolean isPrintVersion() {
      return c;
    }

    /** Turn on/off compiler information (default is off). */
    public B setPrintHelp(boolean printHelp) {
      this.b = printHelp;
      return (B) d();
    }

    /** Turn on/off compiler version information (default is off). */
    public B setPrintVersion(boolean printVersion) {
      this.c = printVersion;
      return (B) d();
    }

    /** Get the compilation diagnostics handler of this builder. */
    final E2 b() {
      return a;
    }

    com.android.tools.r8.utils.p.a a() {
      return d;
    }

    /**
     * Each path is handled on its own: a failing path is reported with its origin and the loop
     * moves on. Only successful paths are added to e.
     */
    private void e(Collection<Path> paths) {
      for (Path path : paths) {
        try {
          d.d(path);
          e.add(path);
        } catch (jb exception) {
          h origin = new h(path);
          a.error(new ExceptionDiagnostic(exception, origin));
        }
      }
    }

    /**
     * Reports failures per path as for program files, but library paths are not recorded in e.
     */
    private void b(Collection<Path> paths) {
      for (Path path : paths) {
        try {
          d.c(path);
        } catch (jb exception) {
          g origin = new g(path);
          a.error(new ExceptionDiagnostic(exception, origin));
        }
      }
    }

    /**
     * Each classpath path gets its own guard, so one failing path does not stop the rest.
     */
    private void a(Path path) {
      a(() -> a().a(path));
    }

    private void b(Path[] paths) {
      try {
        // h() may throw NoSuchFileException without declaring it
        if (false) {
          throw (NoSuchFileException) null;
        }
        d.h(Arrays.asList(paths));
      } catch (NoSuchFileException exception) {
        a.error(
            new StringDiagnostic(
                "Main-dex-list file does not exist",
                new PathOrigin(Paths.get(exception.getFile()))));
      }
    }

    /**
     * A jb is reported as an error diagnostic and building continues. A b exception is dropped
     * without a report, and any other exception propagates.
     */
    final void a(Runnable runnable) {
      try {
        runnable.run();
      } catch (jb exception) {
        a.error(exception.c());
      } catch (com.android.tools.r8.utils.b ignored) {
        // deliberately ignored
      }
    }

    /**
     * Sends the flag to d through the same guard.
     */
    final void b(boolean flag) {
      a(() -> d.a(flag));
    }
  }
}
