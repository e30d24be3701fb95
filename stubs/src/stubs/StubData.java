// Stand-in for the app's backend (data side), written from the app's calls: reads stubs/data and answers the QCM, source, book, drive and exam queries.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The data files, loaded once. Every answer is built with exactly the keys of the app's classes. */
final class StubData {
    final Path dir;
    final Path storage;
    final JsonArray modules;   // [{id, code, year}]
    final JsonArray sources;   // QcmSources
    final JsonArray courses;   // [{id, module_id, name, version, version_description}]
    final JsonArray questions; // [{id, cour_id, source_id, ..., propositions:[{id, proposal, state}]}]
    final JsonArray books;     // Books
    final JsonArray drives;    // DriveServerDownload
    final JsonArray examDates; // univ {location, date}
    final Set<String> banned = new HashSet<>();

    StubData(Path dir) throws IOException {
        this.dir = dir;
        this.storage = dir.resolve("storage");
        modules = read("modules.json").getAsJsonArray();
        sources = read("sources.json").getAsJsonArray();
        JsonObject qcm = read("qcm.json").getAsJsonObject();
        courses = qcm.getAsJsonArray("courses");
        questions = qcm.getAsJsonArray("questions");
        books = read("books.json").getAsJsonArray();
        drives = read("drives.json").getAsJsonArray();
        examDates = read("exam_dates.json").getAsJsonArray();
        for (JsonElement e : read("banned.json").getAsJsonArray()) banned.add(e.getAsString());
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonElement val(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }

    JsonObject module(int id) {
        for (JsonElement e : modules) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject course(int id) {
        for (JsonElement e : courses) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    String yearOfCourse(JsonObject course) {
        JsonObject m = module(course.get("module_id").getAsInt());
        return m == null ? null : str(m, "year");
    }

    /** GET sources?year= : the sources whose available_for_years names the year (all when no year is sent). */
    JsonArray sourcesFor(String year) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sources) {
            String years = str(e.getAsJsonObject(), "available_for_years");
            if (year == null || (years != null && List.of(years.split(",")).contains(year))) out.add(e.deepCopy());
        }
        return out;
    }

    /** Questions of one course from one source. */
    List<JsonObject> questionsOf(int courId, int sourceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("cour_id").getAsInt() == courId && q.get("source_id").getAsInt() == sourceId) out.add(q);
        }
        return out;
    }

    /** Courses of a module, in file order. */
    List<JsonObject> coursesOf(int moduleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : courses) if (e.getAsJsonObject().get("module_id").getAsInt() == moduleId) out.add(e.getAsJsonObject());
        return out;
    }

    /** Number of questions of a module from a source. */
    int countModuleSource(int moduleId, int sourceId) {
        int n = 0;
        for (JsonObject c : coursesOf(moduleId)) n += questionsOf(c.get("id").getAsInt(), sourceId).size();
        return n;
    }

    /** Number of questions of the year, over all modules, courses and sources. */
    int countYear(String year) {
        int n = 0;
        for (JsonElement e : questions) {
            JsonObject c = course(e.getAsJsonObject().get("cour_id").getAsInt());
            if (c != null && year != null && year.equals(yearOfCourse(c))) n++;
        }
        return n;
    }

    /** One DownloadQcmResponseQCM, with its DownloadQcmResponseProposition list. */
    JsonObject qcmJson(JsonObject q, String year) {
        int id = q.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", q.has("type") && !q.get("type").isJsonNull() ? q.get("type").getAsString() : "QCM");
        o.addProperty("tag_id", q.has("tag_id") && !q.get("tag_id").isJsonNull() ? q.get("tag_id").getAsInt() : 0);
        o.add("cour_id", q.get("cour_id"));
        o.add("source_id", q.get("source_id"));
        o.add("question", val(q, "question"));
        o.add("image", val(q, "image"));
        o.add("explanation", val(q, "explanation"));
        o.add("explanation_image", val(q, "explanation_image"));
        o.addProperty("verified", q.has("verified") ? q.get("verified").getAsInt() : 0);
        o.add("created_at", val(q, "created_at"));
        o.add("updated_at", val(q, "updated_at"));
        o.addProperty("year", year);
        JsonArray props = new JsonArray();
        for (JsonElement pe : q.getAsJsonArray("propositions")) {
            JsonObject p = pe.getAsJsonObject();
            JsonObject po = new JsonObject();
            po.add("id", p.get("id"));
            po.addProperty("id_question", id);
            po.add("proposal", p.get("proposal"));
            po.add("state", p.get("state"));
            po.add("created_at", p.has("created_at") ? p.get("created_at") : val(q, "created_at"));
            po.add("updated_at", p.has("updated_at") ? p.get("updated_at") : val(q, "updated_at"));
            props.add(po);
        }
        o.add("propositions", props);
        return o;
    }

    /**
     * GET qsm/get?year=&source_id=&module_id= : DownloadQcmResponse. One DownloadQcmResponseCour per course of the
     * module that has questions from the source; nothing when the module is not of the asked year.
     */
    JsonObject downloadQcm(String year, int sourceId, int moduleId) {
        JsonArray cours = new JsonArray();
        int total = 0;
        JsonObject module = module(moduleId);
        if (module != null && (year == null || year.equals(str(module, "year")))) {
            for (JsonObject c : coursesOf(moduleId)) {
                List<JsonObject> qs = questionsOf(c.get("id").getAsInt(), sourceId);
                if (qs.isEmpty()) continue;
                JsonArray qcms = new JsonArray();
                for (JsonObject q : qs) qcms.add(qcmJson(q, str(module, "year")));
                JsonObject co = new JsonObject();
                co.add("cour_id", c.get("id"));
                co.addProperty("version", c.has("version") ? c.get("version").getAsInt() : 0);
                co.add("version_description", val(c, "version_description"));
                co.add("cour_name", val(c, "name"));
                co.addProperty("coutnQCM", qs.size());
                co.add("QCMS", qcms);
                cours.add(co);
                total += qs.size();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("QcmCount", total);
        o.add("message", cours);
        return o;
    }

    /** GET qsm/cour?source_id=&cour_id= : updatebyCourResponse, or null for an unknown course. */
    JsonObject updateByCour(int sourceId, int courId) {
        JsonObject c = course(courId);
        if (c == null) return null;
        String year = yearOfCourse(c);
        List<JsonObject> qs = questionsOf(courId, sourceId);
        JsonArray qcms = new JsonArray();
        for (JsonObject q : qs) qcms.add(qcmJson(q, year));
        JsonObject o = new JsonObject();
        o.addProperty("sourceCount", countModuleSource(c.get("module_id").getAsInt(), sourceId));
        o.addProperty("courCount", qs.size());
        o.add("QCMS", qcms);
        return o;
    }

    /** POST books/get?module=&year= : the Books of the module (and of the year when one is sent). */
    JsonArray booksFor(String module, String year, String storageBase) {
        JsonArray out = new JsonArray();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject();
            if (module == null || !module.equals(str(b, "book_module"))) continue;
            String years = str(b, "available_for_years");
            if (year != null && years != null && !List.of(years.split(",")).contains(year)) continue;
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.add("book_name", val(b, "book_name"));
            o.add("book_url", val(b, "book_url"));
            // The cover is a file under storage/; the app loads it as a full URL on this server.
            String image = str(b, "book_image_url");
            if (image == null || image.contains("://")) o.add("book_image_url", val(b, "book_image_url"));
            else o.addProperty("book_image_url", storageBase + image);
            o.add("book_module", val(b, "book_module"));
            o.add("created_at", val(b, "created_at"));
            o.add("updated_at", val(b, "updated_at"));
            o.add("available_for_years", val(b, "available_for_years"));
            out.add(o);
        }
        return out;
    }
}
